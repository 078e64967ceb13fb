/*
 * Room type converters that turn KLevel, string lists, the three enums and booleans into column
 * values and back. KLevel and lists become text joined with ", ", enums are stored by constant
 * name, and booleans as 1 or 0.
 */
package com.zalvoto.telnetec.data.local.converters

import androidx.room.TypeConverter
import com.zalvoto.telnetec.data.model.Climate
import com.zalvoto.telnetec.data.model.KLevel
import com.zalvoto.telnetec.data.model.State
import com.zalvoto.telnetec.data.model.Type

class Converters {
    companion object {
        @TypeConverter
        @JvmStatic
        fun fromKlevel(data: KLevel?): String? {
            // A missing level is stored as a null column.
            if (data == null) return null
            // Each field is written as its number or the text "null", in fixed positions from 0
            // general to 5 lTerrain; e.g. general 3 with all else null gives "3, null, null, null,
            // null, null".
            return listOf(data.general,
                data.lForce,
                data.lPsychological,
                data.lResistance,
                data.lEquipment,
                data.lTerrain,
            ).joinToString(", ")
        }

        @TypeConverter
        @JvmStatic
        fun toKlevel(string: String?): KLevel? {
            if (string == null) return null
            // Expects the six positions fromKlevel writes; fewer parts make the index reads throw,
            // and a part that is neither a number nor "null" makes toInt throw.
            val data = string.split(", ").map { it.trim() }
            // Arguments follow the KLevel constructor order, while each index keeps the position
            // fromKlevel gave it, so index 4 (lEquipment) is passed second.
            return KLevel(
                if (data[0] == "null") null else data[0].toInt(),
                if (data[4] == "null") null else data[4].toInt(),
                if (data[1] == "null") null else data[1].toInt(),
                if (data[2] == "null") null else data[2].toInt(),
                if (data[3] == "null") null else data[3].toInt(),
                if (data[5] == "null") null else data[5].toInt(),
            )
        }

        @TypeConverter
        @JvmStatic
        fun fromList(value: List<String>?): String? {
            // No list (an item without images or location) is stored as a null column.
            return value?.joinToString(", ")
        }

        @TypeConverter
        @JvmStatic
        fun toList(value: String?): List<String>? {
            // An empty string (what an empty list is stored as) reads back as an empty list.
            return if (value == "") emptyList() else value?.split(", ")?.map { it.trim() }
        }

        @TypeConverter
        fun fromStringType(value: String?): Type? {
            // valueOf throws IllegalArgumentException for a stored name that matches no constant.
            return value?.let { Type.valueOf(it) }
        }

        @TypeConverter
        fun toString(type: Type?): String? {
            return type?.name
        }

        @TypeConverter
        fun fromStringState(value: String?): State? {
            return value?.let { State.valueOf(it) }
        }

        @TypeConverter
        fun toString(state: State?): String? {
            return state?.name
        }

        @TypeConverter
        fun fromStringClimate(value: String?): Climate? {
            return value?.let { Climate.valueOf(it) }
        }

        @TypeConverter
        fun toString(climate: Climate?): String? {
            return climate?.name
        }

        @TypeConverter
        @JvmStatic
        fun fromBoolean(value: Boolean): Int {
            return if (value) 1 else 0
        }

        @TypeConverter
        @JvmStatic
        fun toBoolean(value: Int): Boolean {
            // Any value other than 1, such as 2, reads back as false.
            return value == 1
        }
    }
}
