// Stand-in for Cloud Firestore (not served): a small in-memory document store, loaded from a JSON file of documents.
package com.google.firebase.firestore;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The store holds collections of documents (id to JSON fields). Its starting documents come from the
 * JSON file named by the system property {@value #DATA_PROPERTY}; without it, from the sample data
 * (the class-path resource /firestore-sample.json, else the file stubs/firestore-sample.json).
 * The file maps each collection name to either an object of document id to fields, or an array of
 * documents (which get generated ids); a key whose value is a plain string is a comment. A different property value gives a new store on the next
 * getInstance().
 */
public class FirebaseFirestore {
  public static final String DATA_PROPERTY = "telnetec.firestore.data";
  static final String SAMPLE_RESOURCE = "/firestore-sample.json";
  static final String SAMPLE_FILE = "stubs/firestore-sample.json";

  /** Like Firestore's mapper: enums by constant name, fields by property name. */
  static final Gson GSON = new GsonBuilder().registerTypeAdapterFactory(new EnumByName()).create();

  private static final String ID_CHARS =
      "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
  private static final SecureRandom RANDOM = new SecureRandom();

  private static FirebaseFirestore instance;

  private final String source;
  private final Map<String, Map<String, JsonObject>> collections = new LinkedHashMap<>();

  private FirebaseFirestore(String source) {
    this.source = source;
    load();
  }

  public static synchronized FirebaseFirestore getInstance() {
    String source = System.getProperty(DATA_PROPERTY);
    if (instance == null || !equal(instance.source, source)) {
      instance = new FirebaseFirestore(source);
    }
    return instance;
  }

  public CollectionReference collection(String collectionPath) {
    return new CollectionReference(this, collectionPath);
  }

  synchronized List<DocumentSnapshot> documents(String collection) {
    List<DocumentSnapshot> result = new ArrayList<>();
    Map<String, JsonObject> docs = collections.get(collection);
    if (docs != null) {
      for (Map.Entry<String, JsonObject> doc : docs.entrySet()) {
        result.add(new DocumentSnapshot(doc.getKey(), doc.getValue().deepCopy()));
      }
    }
    return result;
  }

  synchronized void store(String collection, String id, JsonObject fields) {
    collections.computeIfAbsent(collection, name -> new LinkedHashMap<>()).put(id, fields);
  }

  /** A new document id: 20 letters and digits, as Firestore makes them. */
  static String newId() {
    StringBuilder id = new StringBuilder(20);
    for (int i = 0; i < 20; i++) {
      id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
    }
    return id.toString();
  }

  private void load() {
    JsonElement root;
    try (Reader reader = openSource()) {
      root = JsonParser.parseReader(reader);
    } catch (IOException e) {
      throw new IllegalStateException("Cannot read the Firestore data " + describeSource(), e);
    }
    for (Map.Entry<String, JsonElement> collection : root.getAsJsonObject().entrySet()) {
      JsonElement docs = collection.getValue();
      if (docs.isJsonPrimitive()) {
        continue; // a comment such as "//": "..."
      }
      if (docs.isJsonArray()) {
        JsonArray array = docs.getAsJsonArray();
        for (JsonElement doc : array) {
          store(collection.getKey(), newId(), doc.getAsJsonObject());
        }
      } else {
        for (Map.Entry<String, JsonElement> doc : docs.getAsJsonObject().entrySet()) {
          store(collection.getKey(), doc.getKey(), doc.getValue().getAsJsonObject());
        }
      }
    }
  }

  private Reader openSource() throws IOException {
    InputStream in;
    if (source != null) {
      in = new FileInputStream(source);
    } else {
      in = FirebaseFirestore.class.getResourceAsStream(SAMPLE_RESOURCE);
      if (in == null) {
        in = new FileInputStream(new File(SAMPLE_FILE));
      }
    }
    return new InputStreamReader(in, StandardCharsets.UTF_8);
  }

  private String describeSource() {
    return source != null ? source : SAMPLE_RESOURCE + " / " + SAMPLE_FILE;
  }

  private static boolean equal(String a, String b) {
    return a == null ? b == null : a.equals(b);
  }

  /** Reads and writes enum values by constant name (ignoring Gson's @SerializedName), as Firestore does. */
  private static final class EnumByName implements TypeAdapterFactory {
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
      Class<? super T> raw = type.getRawType();
      if (!Enum.class.isAssignableFrom(raw) || raw == Enum.class) {
        return null;
      }
      final Class enumClass = raw.isEnum() ? raw : raw.getSuperclass();
      return (TypeAdapter<T>) new TypeAdapter<Enum>() {
        @Override
        public void write(JsonWriter out, Enum value) throws IOException {
          if (value == null) {
            out.nullValue();
          } else {
            out.value(value.name());
          }
        }

        @Override
        public Enum read(JsonReader in) throws IOException {
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
          }
          return Enum.valueOf(enumClass, in.nextString());
        }
      };
    }
  }
}
