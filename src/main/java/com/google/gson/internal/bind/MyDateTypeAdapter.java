package com.google.gson.internal.bind;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.util.ISO8601Utils;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date adapter used when the stored JSON's dates do not parse with a plain Gson. Reads Gson's
 * default style in US English (as older and newer runtimes write it) and in the device's locale,
 * ISO 8601 and epoch milliseconds; writes ISO 8601, which a plain Gson reads as well.
 */
public class MyDateTypeAdapter extends TypeAdapter<Date> {

    /**
     * DateFormat is not thread safe, so reading is synchronized.
     */
    private final List<DateFormat> dateFormats = new ArrayList<>();

    /**
     * Order matters: the first format that parses wins, so the US default style is tried before
     * the device locale's, then the two explicit US patterns.
     */
    public MyDateTypeAdapter() {
        dateFormats.add(DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT, Locale.US));
        // Skipped on US devices, where it would only repeat the first format.
        if (!Locale.getDefault().equals(Locale.US)) {
            dateFormats.add(DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT));
        }
        // The US default style as older and newer runtimes wrote it
        dateFormats.add(new SimpleDateFormat("MMM d, yyyy h:mm:ss a", Locale.US));
        // Same as the pattern above but with a comma after the year.
        dateFormats.add(new SimpleDateFormat("MMM d, yyyy, h:mm:ss a", Locale.US));
    }

    @Override
    public Date read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        if (token == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // A bare number is read as epoch milliseconds. A number that does not fit a long makes
        // nextLong throw.
        if (token == JsonToken.NUMBER) {
            return new Date(in.nextLong());
        }
        return deserializeToDate(in.nextString());
    }

    private synchronized Date deserializeToDate(String json) {
        try {
            // ISO 8601 is tried first because write always emits it, so dates this adapter wrote
            // never reach the locale formats.
            return ISO8601Utils.parse(json, new ParsePosition(0));
        } catch (ParseException ignored) {
        }
        // Newer runtimes put a narrow no-break space before AM/PM
        String plainSpaces = json.replace('\u202f', ' ').replace('\u00a0', ' ');
        for (DateFormat dateFormat : dateFormats) {
            // Each format gets the text as given, then with the special spaces turned into plain
            // ones.
            for (String text : new String[]{json, plainSpaces}) {
                try {
                    return dateFormat.parse(text);
                } catch (ParseException ignored) {
                }
            }
        }
        // Reached only when ISO 8601 and every format have failed for both spellings.
        throw new JsonSyntaxException("Unparseable date: \"" + json + "\"");
    }

    @Override
    public void write(JsonWriter out, Date value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        // Millisecond precision, so a written date reads back unchanged
        out.value(ISO8601Utils.format(value, true));
    }
}
