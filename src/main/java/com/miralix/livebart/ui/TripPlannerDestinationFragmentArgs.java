/*
 * Holds the single required string argument destinationSearch for the destination fragment and
 * converts it to and from a Bundle under that exact key. fromBundle rejects a bundle without the
 * key, while toBundle and the Builder write only what the map holds. equals and hashCode cover
 * both the key's presence and its value.
 */
package com.miralix.livebart.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("unused")
public class TripPlannerDestinationFragmentArgs implements NavArgs {
	/**
	 * Raw map keyed by argument name; whether a key is present, not only its value, affects equals
	 * and toBundle.
	 */
	private final HashMap arguments = new HashMap();

  private TripPlannerDestinationFragmentArgs() {
  }

  private TripPlannerDestinationFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static TripPlannerDestinationFragmentArgs fromBundle(@NonNull Bundle bundle) {
        TripPlannerDestinationFragmentArgs __result = new TripPlannerDestinationFragmentArgs();
        // Sets the class loader before any value is read from the bundle.
        bundle.setClassLoader(TripPlannerDestinationFragmentArgs.class.getClassLoader());
        // Only presence is tested, so a key that is present with a null value is accepted and
        // stored as null, even though the getter is marked @NonNull.
        if (bundle.containsKey("destinationSearch")) {
          String destinationSearch;
          destinationSearch = bundle.getString("destinationSearch");
          __result.arguments.put("destinationSearch", destinationSearch);
        } else {
          throw new IllegalArgumentException("Required argument \"destinationSearch\" is missing and does not have an android:defaultValue");
        }
        return __result;
  }

  @NonNull
  public String getDestinationSearch() {
    return (String) arguments.get("destinationSearch");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // An absent key is left out of the bundle rather than written as null, and fromBundle would
    // then throw on that bundle.
    if (arguments.containsKey("destinationSearch")) {
      String destinationSearch = (String) arguments.get("destinationSearch");
      __result.putString("destinationSearch", destinationSearch);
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
    TripPlannerDestinationFragmentArgs that = (TripPlannerDestinationFragmentArgs) object;
    // Two instances differ when only one holds the key, even if both getters return null.
    if (arguments.containsKey("destinationSearch") != that.arguments.containsKey("destinationSearch")) {
      return false;
    }
    if (getDestinationSearch() != null ? !getDestinationSearch().equals(that.getDestinationSearch()) : that.getDestinationSearch() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With value "x" this gives 31 + "x".hashCode(); a null value gives 31.
    result = 31 * result + (getDestinationSearch() != null ? getDestinationSearch().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TripPlannerDestinationFragmentArgs{"
        + "destinationSearch=" + getDestinationSearch()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's map, so setters on this builder leave the original unchanged.
     */
    public Builder(TripPlannerDestinationFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String destinationSearch) {
      this.arguments.put("destinationSearch", destinationSearch);
    }

    @NonNull
    public TripPlannerDestinationFragmentArgs build() {
      // The constructor copies the builder's map, so later setter calls do not alter an instance
      // already built.
      TripPlannerDestinationFragmentArgs result = new TripPlannerDestinationFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setDestinationSearch(@NonNull String destinationSearch) {
      this.arguments.put("destinationSearch", destinationSearch);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getDestinationSearch() {
      return (String) arguments.get("destinationSearch");
    }
  }
}
