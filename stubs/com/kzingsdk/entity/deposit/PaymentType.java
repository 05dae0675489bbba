// Stands in for the SDK's entity PaymentType.
package com.kzingsdk.entity.deposit;



public enum PaymentType {

    ATM, MICRO, MICRO2, PREPAIDCARD, THIRDPARTY, CRYPTOATM
}
