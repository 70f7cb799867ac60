/*
 * Holds one analytics event as an immutable AutoValue record, whose generated subclass supplies
 * the fields, equality and a Gson adapter; callers build events through create.
 */
package app.events;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.Map;

@AutoValue
public abstract class AnalyticsEvent {
  public abstract @Nullable String getUserId();

  public abstract @NonNull String getEventType();

  public abstract @Nullable String getSource();

  public abstract @Nullable String getSessionId();

  public abstract @NonNull String getEventName();

  public abstract @Nullable String getCampaign();

  public abstract @NonNull Map<String, Object> getParameters();

  /**
   * The returned adapter reads and writes events and uses the given Gson for nested values such as
   * the parameter map.
   */
  public static TypeAdapter<AnalyticsEvent> typeAdapter(Gson gson) {
    return new AutoValue_AnalyticsEvent.GsonTypeAdapter(gson);
  }

  // The event type and source are always "gaid" and "android".
  public static AnalyticsEvent create(
      @Nullable String userId,
      @Nullable String sessionId,
      @Nullable String eventName,
      @Nullable String campaign,
      @NonNull Map<String, Object> parameters) {
    // Arguments follow the getters' declaration order, so the two constants land in eventType and
    // source.
    return new AutoValue_AnalyticsEvent(
        userId, "gaid", "android", sessionId, eventName, campaign, parameters);
  }
}
