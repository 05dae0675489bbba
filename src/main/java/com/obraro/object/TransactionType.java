/*
 * Models a payment channel category for display, with an integer id and a string resource label,
 * and groups channel code strings into e-wallet, digital wallet and 988 wallet lists.
 * getTransactionTypes builds the two categories offered, and compareTo sorts them by display
 * order, which the constructor copies from the id.
 */
package com.obraro.object;

import com.obraro.obraro.R;

import java.util.ArrayList;
import java.util.Arrays;

public class TransactionType implements Comparable<TransactionType> {
    public static final int BANK_CARD = 1;
    public static final int CRYPTO = 2;
    public static final int DIGITAL_WALLET_TYPE = 7;
    public static final int GOPAY_TYPE = 4;
    public static final int OKPAY_TYPE = 5;
    public static final int TOPAY_TYPE = 3;
    public static final int EWALLET_TYPE = 6;
    public static final int WALLET_988_TYPE = 8;

    /**
     * These codes equal the entries of DIGITAL_WALLET_LIST and WALLET_988_LIST.
     */
    public static final String GOPAY = "gopaycard";
    public static final String OKPAY = "okpaycard";
    public static final String TOPAY = "topaycard";
    public static final String Pay988 = "988paycard";
    public static final String BANKCARD_ONLY = "BANKCARD_ONLY";
    public static final String E_WALLET_ONLY = "E_WALLET_ONLY";

    /**
     * Each wallet code appears twice, once with a bd prefix and once without. These lists are
     * public mutable ArrayLists, so a change made through any reference is seen by every user.
     */
    public static final ArrayList<String> E_WALLET_LIST
            = new ArrayList<String>(Arrays.asList("bdbkashcard", "bdnagadcard", "bdrocketcard", "bdtapcard", "bdupaycard", "bdsurecashcard", "bdokwalletcard", "bkashcard", "nagadcard", "rocketcard", "tapcard", "upaycard", "surecashcard", "okwalletcard"));

    public static final ArrayList<String> DIGITAL_WALLET_LIST
            = new ArrayList<String>(Arrays.asList("gopaycard", "okpaycard", "topaycard"));

    public static final ArrayList<String> WALLET_988_LIST
            = new ArrayList<String>(Arrays.asList("988paycard"));


    private int id;
    private int transactionName;
    private int displayOrder = 0;

    public TransactionType(int id, int transactionName) {
        this.id = id;
        this.transactionName = transactionName;
        this.displayOrder = id;
    }

    /**
     * Builds a new list on every call, with bank card first and crypto second; the other type ids
     * have no entry here.
     */
    public static ArrayList<TransactionType> getTransactionTypes() {
        return new ArrayList<TransactionType>(Arrays.asList(
                new TransactionType(BANK_CARD, R.string.transaction_type_bank), new TransactionType(CRYPTO, R.string.transaction_type_crypto)));
    }

    public int getId() {
        return id;
    }

    public int getTransactionName() {
        return transactionName;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }


    /**
     * Subtraction is enough because the ids are small. For example, bank card (1) against crypto
     * (2) gives 1 - 2 = -1, so bank card sorts first.
     */
    @Override
    public int compareTo(final TransactionType type) {
        return this.getDisplayOrder() - type.getDisplayOrder();
    }
}
