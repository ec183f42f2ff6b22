/*
 * Carries the single station string a departures screen is opened with, converting between a
 * Bundle and a map of named arguments. fromBundle reads it and fails if the key is missing,
 * toBundle writes it back, and Builder creates or edits a copy before build.
 */
package com.miralix.livebart.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class DeparturesFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private DeparturesFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private DeparturesFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static DeparturesFragmentArgs fromBundle(Bundle bundle) {
    DeparturesFragmentArgs __result = new DeparturesFragmentArgs();
    bundle.setClassLoader(DeparturesFragmentArgs.class.getClassLoader());
    // The key is required but its value may be null; a missing key throws rather than falling back
    // to a default.
    if (bundle.containsKey("station")) {
      String station;
      station = bundle.getString("station");
      __result.arguments.put("station", station);
    } else {
      throw new IllegalArgumentException("Required argument \"station\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getStation() {
    return (String) arguments.get("station");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Every instance made by fromBundle or Builder holds the key, so station is always written,
    // null or not.
    if (arguments.containsKey("station")) {
      String station = (String) arguments.get("station");
      __result.putString("station", station);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    DeparturesFragmentArgs that = (DeparturesFragmentArgs) object;
    if (arguments.containsKey("station") != that.arguments.containsKey("station")) {
      return false;
    }
    if (getStation() != null ? !getStation().equals(that.getStation()) : that.getStation() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With a null station the hash is 31, from 31 times 1 plus 0.
    result = 31 * result + (getStation() != null ? getStation().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DeparturesFragmentArgs{"
        + "station=" + getStation()
        + "}";
  }

  @SuppressWarnings("WeakerAccess")
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(DeparturesFragmentArgs original) {
        // Copies the original's map, so builder edits leave the original untouched.
        this.arguments.putAll(original.arguments);
    }

    public Builder(String station) {
      this.arguments.put("station", station);
    }

    @SuppressWarnings("unchecked")
    public DeparturesFragmentArgs build() {
      // The constructor copies the map again, so changing the builder after build does not alter
      // the returned args.
      DeparturesFragmentArgs result = new DeparturesFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setStation(String station) {
      this.arguments.put("station", station);
      return this;
    }

    @SuppressWarnings("unchecked")
    public String getStation() {
      return (String) arguments.get("station");
    }
  }
}
