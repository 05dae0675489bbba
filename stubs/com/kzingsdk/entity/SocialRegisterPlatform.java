// Stands in for the SDK's entity SocialRegisterPlatform.
package com.kzingsdk.entity;



public enum SocialRegisterPlatform {

    google, zalo, facebook
}
