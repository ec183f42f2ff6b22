/*
 * Holds the single string argument stationSearch and converts it to and from a Bundle. Instances
 * come only from fromBundle or the Builder, and both keep the value in a raw HashMap that
 * getStationSearch reads back with a cast.
 */
package com.miralix.livebart.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class TripPlannerSearchFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private TripPlannerSearchFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private TripPlannerSearchFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static TripPlannerSearchFragmentArgs fromBundle(Bundle bundle) {
    TripPlannerSearchFragmentArgs result = new TripPlannerSearchFragmentArgs();
    // The class loader is set before the read so the Bundle can unparcel its contents with this
    // app's classes.
    bundle.setClassLoader(TripPlannerSearchFragmentArgs.class.getClassLoader());
    // The key must be present because there is no default value; if it is missing, an
    // IllegalArgumentException is thrown. A present key with a null value is stored, and
    // getStationSearch returns null.
    if (bundle.containsKey("stationSearch")) {
      String stationSearch;
      stationSearch = bundle.getString("stationSearch");
      result.arguments.put("stationSearch", stationSearch);
    } else {
      throw new IllegalArgumentException("Required argument \"stationSearch\" is missing and does not have an android:defaultValue");
    }
    return result;
  }

  @SuppressWarnings("unchecked")
  public String getStationSearch() {
    return (String) arguments.get("stationSearch");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    // Instances made by fromBundle or the Builder always hold the key, so the string is always
    // written back, even when it is null.
    if (arguments.containsKey("stationSearch")) {
      String stationSearch = (String) arguments.get("stationSearch");
      __outBundle.putString("stationSearch", stationSearch);
    }
    return __outBundle;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    TripPlannerSearchFragmentArgs that = (TripPlannerSearchFragmentArgs) object;
    // Two instances are equal when both hold or both lack the key and their values match, with two
    // nulls counting as equal.
    if (arguments.containsKey("stationSearch") != that.arguments.containsKey("stationSearch")) {
      return false;
    }
    if (getStationSearch() != null ? !getStationSearch().equals(that.getStationSearch()) : that.getStationSearch() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Only the value is hashed, so a null value gives 31*1+0 = 31.
    result = 31 * result + (getStationSearch() != null ? getStationSearch().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TripPlannerSearchFragmentArgs{"
        + "stationSearch=" + getStationSearch()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(TripPlannerSearchFragmentArgs original) {
      // Copies the original's map, so later setters on this Builder leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(String stationSearch) {
      this.arguments.put("stationSearch", stationSearch);
    }

    @SuppressWarnings("unchecked")
    public TripPlannerSearchFragmentArgs build() {
      // The constructor copies the Builder's map, so using the Builder again after build() does
      // not change instances already built.
      TripPlannerSearchFragmentArgs result = new TripPlannerSearchFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setStationSearch(String stationSearch) {
      this.arguments.put("stationSearch", stationSearch);
      return this;
    }

    @SuppressWarnings("unchecked")
    public String getStationSearch() {
      return (String) arguments.get("stationSearch");
    }
  }
}
