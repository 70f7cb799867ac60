/*
 * Tests AnalyticsEvent's JSON form. One test builds an event with create and serializes it through
 * a Gson using AnalyticsEvent's own type adapter. It checks each field and the two fixed values,
 * then reads the JSON back into an equal event. The other test checks that a null event name is
 * rejected.
 */
package app.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class AnalyticsEventTest {
    private static final Gson GSON = new GsonBuilder().registerTypeAdapterFactory(new TypeAdapterFactory() {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // Both isAssignableFrom checks hold only when the raw type is exactly AnalyticsEvent,
            // so any other type returns null and Gson falls back to its usual adapters.
            return type.getRawType().isAssignableFrom(AnalyticsEvent.class)
                    && AnalyticsEvent.class.isAssignableFrom(type.getRawType())
                    ? (TypeAdapter<T>) AnalyticsEvent.typeAdapter(gson) : null;
        }
    }).create();

    @Test
    public void createPutsEachValueUnderItsNameAndRoundTrips() {
        Map<String, Object> params = new HashMap<>();
        params.put("level", 3.0);
        AnalyticsEvent event = AnalyticsEvent.create("u1", "s1", "level_up", "spring", params);

        String json = GSON.toJson(event, AnalyticsEvent.class);
        JsonObject obj = JsonParser.parseString(json).getAsJsonObject();
        assertEquals("u1", obj.get("userId").getAsString());
        assertEquals("s1", obj.get("sessionId").getAsString());
        assertEquals("level_up", obj.get("eventName").getAsString());
        assertEquals("spring", obj.get("campaign").getAsString());
        // eventType and source are not passed to create; the test expects these fixed values in
        // the output.
        assertEquals("gaid", obj.get("eventType").getAsString());
        assertEquals("android", obj.get("source").getAsString());
        // getAsInt reads the stored 3.0 back as 3.
        assertEquals(3, obj.getAsJsonObject("parameters").get("level").getAsInt());

        // Relies on AnalyticsEvent's equals to compare the decoded event with the original.
        assertEquals(event, GSON.fromJson(json, AnalyticsEvent.class));
    }

    @Test
    public void nullEventNameIsRefused() {
        assertThrows(NullPointerException.class,
                () -> AnalyticsEvent.create("u1", "s1", null, null, new HashMap<>()));
    }
}
