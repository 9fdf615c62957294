package app.adblock.storage;

import e.h.e.i_2;

import java.lang.reflect.Type;
import java.util.List;

public class AdFilterConverters {

    public static i_2 gson = new i_2();

    public static List<String> fromJson(String value) {
        // The anonymous subclass keeps the List<String> type argument at runtime, which a class
        // literal cannot express.
        Type list = new e.h.e.b0.a<List<String>>() {
        }.b;
        return (List<String>) gson.c(value, list);
    }

    public static String toJson(List<String> stringArray) {
        return gson.g(stringArray);
    }
}
