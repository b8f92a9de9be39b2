/*
 * Facebook callback that keeps a reference to the Results activity it serves.
 */
package com.fennolor.smartlabs.drivingexam;

final class ResultsFacebookListener implements com.facebook.FacebookCallback {
    final Results results;

    ResultsFacebookListener(Results results) {
        this.results = results;
    }
}
