/*
 * Exposes an analytics API as a thin facade: every public method forwards its arguments to the one
 * service object given to the constructor and returns that object's result. It adds no state,
 * checks or threading of its own.
 */
package app.analytics;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.R0_2;

import java.util.List;
import java.util.Map;

public final class AnalyticsWrapper {
   /**
    * Set once in the constructor; each call below forwards to this object.
    */
   private final R0_2 service;

   public AnalyticsWrapper(R0_2 service) {
      this.service = service;
   }

   public final void beginSession(String name){
      this.service.A(name);
   }

   public final void logEvent(String origin, String name, Bundle params) {
      this.service.B(origin, name, params);
   }

   public final void endSession(String origin){
      this.service.C(origin);
   }

   public final long getTimestamp() {
      return this.service.j();
   }

   public final String getAppInstanceId() {
      return this.service.q();
   }

   public final String getCachedAppInstanceId() {
      return this.service.r();
   }

   public final List getConditionalProperties(String origin, String name){
      return this.service.v(origin, name);
   }

   public final String getCurrentScreenName() {
      return this.service.s();
   }

   public final String getCurrentScreenClass() {
      return this.service.t();
   }

   public final String getGmpAppId() {
      return this.service.u();
   }

   public final int getMaxUserProperties(String origin){
      return this.service.i(origin);
   }

   public final Map getUserProperties(String origin, String name, boolean includeInternal) {
      return this.service.w(origin, name, includeInternal);
   }

   public final void setConditionalProperty(String origin,String name, Bundle params) {
      this.service.E(origin, name, params);
   }

   /**
    * Goes through the same k call as getDefaultParameters with the flag false, and the returned
    * Bundle is discarded.
    */
   public final void setDefaultParameters(Bundle params) {
      this.service.k(params, false);
   }

   /**
    * Same call as setDefaultParameters, but with the flag true, and its Bundle is returned.
    */
   public final Bundle getDefaultParameters(Bundle params) {
      return this.service.k(params, true);
   }

   public final void setConsent(Bundle params) {
      this.service.a(params);
   }

   public final void setConsentDefaults(Bundle params) {
      this.service.b(params);
   }

   public final void setCurrentScreen(Activity activity, String screenName, String screenClass) {
      this.service.c(activity, screenName, screenClass);
   }

   /**
    * The value comes first in this signature but is passed last, after origin and name.
    */
   public final void setUserProperty(Object value, String origin, String name) {
      this.service.d(origin, name, value);
   }
}
