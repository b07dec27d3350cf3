/*
 * SelectionHost.handleSelection calls it with the chosen response and the tracking flag.
 */
package com.appbrain.ads;

interface SelectionListener {
  void onSelected(AdResponse response, boolean trackingEnabled);
}
