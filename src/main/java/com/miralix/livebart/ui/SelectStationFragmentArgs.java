/*
 * Holds the single navigation argument searchTerm in a string-keyed map and converts it to and
 * from a Bundle. fromBundle rejects a bundle without the key, and toBundle writes the key only
 * when it is in the map. The Builder copies or fills its own map before build hands it to the
 * private constructor, which copies it again, so later Builder changes do not reach a built
 * instance. equals and hashCode compare only searchTerm.
 */
package com.miralix.livebart.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SelectStationFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private SelectStationFragmentArgs() {
  }

  private SelectStationFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static SelectStationFragmentArgs fromBundle(Bundle bundle) {
    SelectStationFragmentArgs __result = new SelectStationFragmentArgs();
    // The class loader is set before any value is read from the bundle.
    bundle.setClassLoader(SelectStationFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("searchTerm")) {
      String searchTerm;
      searchTerm = bundle.getString("searchTerm");
      __result.arguments.put("searchTerm", searchTerm);
    } else {
      // The key is required: a bundle with no searchTerm entry fails here, while an entry holding
      // null passes and is stored as null.
      throw new IllegalArgumentException("Required argument \"searchTerm\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getSearchTerm() {
    return (String) arguments.get("searchTerm");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("searchTerm")) {
      String searchTerm = (String) arguments.get("searchTerm");
      __result.putString("searchTerm", searchTerm);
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
    SelectStationFragmentArgs that = (SelectStationFragmentArgs) object;
    // An instance with no entry and one with a null entry both return null from getSearchTerm, so
    // this presence check keeps them unequal.
    if (arguments.containsKey("searchTerm") != that.arguments.containsKey("searchTerm")) {
      return false;
    }
    if (getSearchTerm() != null ? !getSearchTerm().equals(that.getSearchTerm()) : that.getSearchTerm() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With a null term the result is 31 * 1 + 0 = 31; otherwise it is 31 plus the string's hash.
    result = 31 * result + (getSearchTerm() != null ? getSearchTerm().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SelectStationFragmentArgs{"
        + "searchTerm=" + getSearchTerm()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(SelectStationFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(String searchTerm) {
      this.arguments.put("searchTerm", searchTerm);
    }

    @SuppressWarnings("unchecked")
    public SelectStationFragmentArgs build() {
      SelectStationFragmentArgs result = new SelectStationFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setSearchTerm(String searchTerm) {
      this.arguments.put("searchTerm", searchTerm);
      return this;
    }

    @SuppressWarnings("unchecked")
    public String getSearchTerm() {
      return (String) arguments.get("searchTerm");
    }
  }
}
