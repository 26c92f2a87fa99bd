// Stand-in for Firebase Crashlytics internals (not available here): reads report JSON; parse reads the next
// JSON value (object, array, string, number, boolean or null) as maps, lists and plain values.
package reportjson;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ReportJsonParser {
    public interface ResultCallback {
        Object readJson(JsonReader jsonReader) throws IOException;
    }

    public static Object parse(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case BEGIN_OBJECT:
                Map<String, Object> object = new LinkedHashMap<>();
                reader.beginObject();
                while (reader.hasNext()) {
                    object.put(reader.nextName(), parse(reader));
                }
                reader.endObject();
                return object;
            case BEGIN_ARRAY:
                List<Object> array = new ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) {
                    array.add(parse(reader));
                }
                reader.endArray();
                return array;
            case BOOLEAN:
                return reader.nextBoolean();
            case NULL:
                reader.nextNull();
                return null;
            case NUMBER:
                return Double.valueOf(reader.nextString());
            default:
                return reader.nextString();
        }
    }
}
