// Stand-in for com.zing.zalo.zalosdk.oauth.LoginVia (Zalo SDK, not served here): where the sign-in runs.
package com.zing.zalo.zalosdk.oauth;

public enum LoginVia { APP, WEB, APP_OR_WEB }
