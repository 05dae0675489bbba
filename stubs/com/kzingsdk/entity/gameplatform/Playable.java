// Stands in for the SDK's entity Playable.
package com.kzingsdk.entity.gameplatform;



public interface Playable {

    int getDisplayorder();

    String getGpAccountId();

    String getGpid();

    String getUrl();
}
