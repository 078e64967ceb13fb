/*
 * Holds a request's targeting in final fields set once in the constructor. A legacy adapter reads
 * the keywords, location and testing flag through the MediationAdRequest getters.
 */
package app.ads.mediation;

import android.location.Location;

import com.google.android.gms.ads.mediation.MediationAdRequest;

import java.util.Date;
import java.util.Set;

/**
 * The targeting a legacy adapter receives with its request.
 */
public final class MediationAdRequestParams implements MediationAdRequest {
  public final Date birthday;
  public final int gender;
  /**
   * The caller's set itself is kept, not a copy, so later changes the caller makes to it show
   * through getKeywords.
   */
  public final Set<String> keywords;
  public final Location location;
  public final boolean isTesting;
  /**
   * Stored exactly as passed; this class gives the int no meaning of its own.
   */
  public final int taggedForChildDirectedTreatment;
  public final boolean isDesignedForFamilies;

  public MediationAdRequestParams(Date birthday, int gender, Set<String> keywords, Location location, boolean isTesting,
      int taggedForChildDirectedTreatment, boolean isDesignedForFamilies) {
    this.birthday = birthday;
    this.gender = gender;
    this.keywords = keywords;
    this.location = location;
    this.isTesting = isTesting;
    this.taggedForChildDirectedTreatment = taggedForChildDirectedTreatment;
    this.isDesignedForFamilies = isDesignedForFamilies;
  }

  @Override
  public Set<String> getKeywords() {
    return keywords;
  }

  @Override
  public Location getLocation() {
    return location;
  }

  @Override
  public boolean isTesting() {
    return isTesting;
  }
}
