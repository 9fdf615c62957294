package app.adblock.storage;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class AdFilterConverters {

    public static Gson gson = new Gson();

    public static List<String> fromJson(String value) {
        // The anonymous subclass keeps the List<String> type argument at runtime, which a class
        // literal cannot express.
        Type list = new TypeToken<List<String>>() {
        }.getType();
        return (List<String>) gson.fromJson(value, list);
    }

    public static String toJson(List<String> stringArray) {
        return gson.toJson(stringArray);
    }
}
