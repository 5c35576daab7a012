package com.altenix.mall.app.ui.main.user;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads a number that may come as null, as an empty string or as a numeric string; null and the
 * empty string read as 0.
 */
public class DoubleTypeAdapter extends TypeAdapter<Double> {

    @Override
    public void write(JsonWriter out, Double value) throws IOException {
        out.value(value);
    }

    @Override
    public Double read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return 0d;
        }
        if (in.peek() == JsonToken.STRING) {
            String value = in.nextString().trim();
            return value.isEmpty() ? 0d : Double.valueOf(value);
        }
        return in.nextDouble();
    }
}
