// Stand-in for Firebase Crashlytics internals (not available here): helpers that read report JSON.
package app.parsing;

import android.util.JsonReader;

import app.crashreport.FrameList;
import reportjson.ReportJsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ParserHelpers {
    public interface ObjectParser {
        Object parseJson(JsonReader jsonReader) throws IOException;
    }

    public static Object readValue(JsonReader reader) throws IOException {
        return ReportJsonParser.parse(reader);
    }

    public static Object read(JsonReader reader) throws IOException {
        return ReportJsonParser.parse(reader);
    }

    /** Reads a JSON array, each element by the given parser. */
    public static FrameList readWith(JsonReader reader, ReportJsonParser.ResultCallback parser) throws IOException {
        List<Object> items = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            items.add(parser.readJson(reader));
        }
        reader.endArray();
        return new FrameList(items);
    }
}
