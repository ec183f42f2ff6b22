/*
 * Carries two required string arguments, stationName and destinationName, for the trip planner
 * fragment and converts them to and from a Bundle. fromBundle checks stationName first and then
 * destinationName, throwing on the first missing key. The Builder requires both names up front,
 * and its setters replace either one. equals, hashCode and toString cover both values in that same
 * order.
 */
package com.miralix.livebart.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("unused")
public class TripPlannerFragmentArgs implements NavArgs {
	/**
	 * Raw map keyed by argument name; whether a key is present affects equals and toBundle, not
	 * only the stored value.
	 */
	private final HashMap arguments = new HashMap();

  private TripPlannerFragmentArgs() {
  }

  private TripPlannerFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static TripPlannerFragmentArgs fromBundle(@NonNull Bundle bundle) {
        TripPlannerFragmentArgs __result = new TripPlannerFragmentArgs();
        // Sets the class loader before any value is read from the bundle.
        bundle.setClassLoader(TripPlannerFragmentArgs.class.getClassLoader());
        // If both keys are missing, the exception names stationName, because that key is checked
        // first.
        if (bundle.containsKey("stationName")) {
          String stationName;
          // A key that is present with a null value is stored as null, despite the @NonNull
          // getters.
          stationName = bundle.getString("stationName");
          __result.arguments.put("stationName", stationName);
        } else {
          throw new IllegalArgumentException("Required argument \"stationName\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("destinationName")) {
          String destinationName;
          destinationName = bundle.getString("destinationName");
          __result.arguments.put("destinationName", destinationName);
        } else {
          throw new IllegalArgumentException("Required argument \"destinationName\" is missing and does not have an android:defaultValue");
        }
        return __result;
  }

  @NonNull
  public String getStationName() {
    return (String) arguments.get("stationName");
  }

  @NonNull
  public String getDestinationName() {
    return (String) arguments.get("destinationName");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Keys absent from the map are left out of the bundle rather than written as null.
    Bundle __result = new Bundle();
    if (arguments.containsKey("stationName")) {
      String stationName = (String) arguments.get("stationName");
      __result.putString("stationName", stationName);
    }
    if (arguments.containsKey("destinationName")) {
      String destinationName = (String) arguments.get("destinationName");
      __result.putString("destinationName", destinationName);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    TripPlannerFragmentArgs that = (TripPlannerFragmentArgs) object;
    // For each argument, key presence is compared before the value, so a present null and a
    // missing key do not count as equal.
    if (arguments.containsKey("stationName") != that.arguments.containsKey("stationName")) {
      return false;
    }
    if (getStationName() != null ? !getStationName().equals(that.getStationName()) : that.getStationName() != null) {
      return false;
    }
    if (arguments.containsKey("destinationName") != that.arguments.containsKey("destinationName")) {
      return false;
    }
    if (getDestinationName() != null ? !getDestinationName().equals(that.getDestinationName()) : that.getDestinationName() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds in stationName first: with result starting at 1, the final hash is 961 + 31 ×
    // hash(stationName) + hash(destinationName), and a null counts as 0, so two nulls give 961.
    result = 31 * result + (getStationName() != null ? getStationName().hashCode() : 0);
    result = 31 * result + (getDestinationName() != null ? getDestinationName().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TripPlannerFragmentArgs{"
        + "stationName=" + getStationName()
        + ", destinationName=" + getDestinationName()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's map, so edits made through this builder leave the original unchanged.
     */
    public Builder(TripPlannerFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Takes both names, so anything built from this constructor always holds both keys.
     */
    public Builder(@NonNull String stationName, @NonNull String destinationName) {
      this.arguments.put("stationName", stationName);
      this.arguments.put("destinationName", destinationName);
    }

    @NonNull
    public TripPlannerFragmentArgs build() {
      // The constructor copies the map, so later setter calls do not reach instances already
      // built.
      TripPlannerFragmentArgs result = new TripPlannerFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setStationName(@NonNull String stationName) {
      this.arguments.put("stationName", stationName);
      return this;
    }

    @NonNull
    public Builder setDestinationName(@NonNull String destinationName) {
      this.arguments.put("destinationName", destinationName);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getStationName() {
      return (String) arguments.get("stationName");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getDestinationName() {
      return (String) arguments.get("destinationName");
    }
  }
}
