package remoteconfig;

/**
 * This class represents the settings for the fetch operation of the Firebase RemoteConfig.
 */
public final class FetchSettings {

   public final long minimumFetchIntervalSeconds;
   public final long fetchTimeoutSeconds;

   public FetchSettings(Builder builder) {
      // The timeout is always 60 seconds; only the minimum fetch interval comes from the builder.
      fetchTimeoutSeconds = com.google.firebase.remoteconfig.RemoteConfigComponent.CONNECTION_TIMEOUT_IN_SECONDS;
      minimumFetchIntervalSeconds = builder.minimumFetchInterval;
   }

   public static final class Builder {

      public long minimumFetchInterval = com.google.firebase.remoteconfig.internal.ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;
   }
}
