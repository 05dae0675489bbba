// Stands in for the SDK's entity WithdrawInfo.
package com.kzingsdk.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import org.json.JSONArray;
import org.json.JSONObject;

public class WithdrawInfo implements Serializable {

    private ArrayList<BankCard> bankCardList = new ArrayList<>();
    private HashMap<String, ArrayList<CryptoNetwork>> cryptoNetworkMap = new HashMap<>();
    private ArrayList<String> cryptoWtdFixAmountList = new ArrayList<>();
    private Integer dayMaxCount;
    private int limitWithdrawalBankCard;
    private String limitWithdrawalCryptoAddress;
    private Double maxAmount;
    private BigDecimal maxAmountUsdt;
    private Double minAmount;
    private BigDecimal minAmountUsdt;
    private String mobileBetCheckDesc;
    private boolean needWithdrawPassword;
    private ArrayList<PlayerBankCard> playerBankCardList = new ArrayList<>();
    private int processingCount;
    private ArrayList<QpWallet> qpWalletList = new ArrayList<>();
    private boolean showWithdrawRate;
    private BigDecimal withdrawRate;
    private ArrayList<String> wtdFixAmountList = new ArrayList<>();
    private boolean addCryptoAddressEnterOtp;
    private boolean allowAutoKeyInCardPlayerName;
    private boolean allowIFSCCode;
    private boolean allowPlayerDeleteCard;
    private boolean allowUploadBankPassbookPhoto;
    private boolean allowWithdrawCfg;
    private boolean bankCardCityProvince;
    private boolean cfQuickPay;
    private boolean playerWithdrawEnterOtp;
    private boolean showCryptoWtdFixAmount;
    private boolean showWtdFixAmount;
    private boolean waterCheckBeforeWithdraw;
    private boolean waterCheckOnOff;

    public static WithdrawInfo newInstance(JSONObject json) {
        WithdrawInfo item = new WithdrawInfo();
        if (json == null) {
            return item;
        }
        item.bankCardList = new ArrayList<>();
        JSONArray bankCardListArray = json.optJSONArray("bankCardList");
        for (int i = 0; bankCardListArray != null && i < bankCardListArray.length(); i++) {
            item.bankCardList.add(BankCard.newInstance(bankCardListArray.optJSONObject(i)));
        }
        item.cryptoNetworkMap = new HashMap<>();
        JSONObject cryptoNetworkMapObject = json.optJSONObject("cryptoNetworkMap");
        if (cryptoNetworkMapObject != null) {
            for (Iterator<String> keys = cryptoNetworkMapObject.keys(); keys.hasNext(); ) {
                String key = keys.next();
                ArrayList<CryptoNetwork> networks = new ArrayList<>();
                JSONArray networkArray = cryptoNetworkMapObject.optJSONArray(key);
                for (int i = 0; networkArray != null && i < networkArray.length(); i++) {
                    networks.add(CryptoNetwork.newInstance(networkArray.optJSONObject(i)));
                }
                item.cryptoNetworkMap.put(key, networks);
            }
        }
        item.cryptoWtdFixAmountList = new ArrayList<>();
        JSONArray cryptoWtdFixAmountListArray = json.optJSONArray("cryptoWtdFixAmountList");
        for (int i = 0; cryptoWtdFixAmountListArray != null && i < cryptoWtdFixAmountListArray.length(); i++) {
            item.cryptoWtdFixAmountList.add(cryptoWtdFixAmountListArray.optString(i));
        }
        item.dayMaxCount = json.optInt("dayMaxCount");
        item.limitWithdrawalBankCard = json.optInt("limitWithdrawalBankCard");
        item.limitWithdrawalCryptoAddress = json.optString("limitWithdrawalCryptoAddress", "0");
        item.maxAmount = json.optDouble("maxAmount", 0);
        item.maxAmountUsdt = new BigDecimal(json.optString("maxAmountUsdt", "0"));
        item.minAmount = json.optDouble("minAmount", 0);
        item.minAmountUsdt = new BigDecimal(json.optString("minAmountUsdt", "0"));
        item.mobileBetCheckDesc = json.optString("mobileBetCheckDesc", "");
        item.needWithdrawPassword = json.optBoolean("needWithdrawPassword");
        item.playerBankCardList = new ArrayList<>();
        JSONArray playerBankCardListArray = json.optJSONArray("playerBankCardList");
        for (int i = 0; playerBankCardListArray != null && i < playerBankCardListArray.length(); i++) {
            item.playerBankCardList.add(PlayerBankCard.newInstance(playerBankCardListArray.optJSONObject(i)));
        }
        item.processingCount = json.optInt("processingCount");
        item.qpWalletList = new ArrayList<>();
        JSONArray qpWalletListArray = json.optJSONArray("qpWalletList");
        for (int i = 0; qpWalletListArray != null && i < qpWalletListArray.length(); i++) {
            item.qpWalletList.add(QpWallet.newInstance(qpWalletListArray.optJSONObject(i)));
        }
        item.showWithdrawRate = json.optBoolean("showWithdrawRate");
        item.withdrawRate = new BigDecimal(json.optString("withdrawRate", "0"));
        item.wtdFixAmountList = new ArrayList<>();
        JSONArray wtdFixAmountListArray = json.optJSONArray("wtdFixAmountList");
        for (int i = 0; wtdFixAmountListArray != null && i < wtdFixAmountListArray.length(); i++) {
            item.wtdFixAmountList.add(wtdFixAmountListArray.optString(i));
        }
        item.addCryptoAddressEnterOtp = json.optBoolean("addCryptoAddressEnterOtp");
        item.allowAutoKeyInCardPlayerName = json.optBoolean("allowAutoKeyInCardPlayerName");
        item.allowIFSCCode = json.optBoolean("allowIFSCCode");
        item.allowPlayerDeleteCard = json.optBoolean("allowPlayerDeleteCard");
        item.allowUploadBankPassbookPhoto = json.optBoolean("allowUploadBankPassbookPhoto");
        item.allowWithdrawCfg = json.optBoolean("allowWithdrawCfg");
        item.bankCardCityProvince = json.optBoolean("bankCardCityProvince");
        item.cfQuickPay = json.optBoolean("cfQuickPay");
        item.playerWithdrawEnterOtp = json.optBoolean("playerWithdrawEnterOtp");
        item.showCryptoWtdFixAmount = json.optBoolean("showCryptoWtdFixAmount");
        item.showWtdFixAmount = json.optBoolean("showWtdFixAmount");
        item.waterCheckBeforeWithdraw = json.optBoolean("waterCheckBeforeWithdraw");
        item.waterCheckOnOff = json.optBoolean("waterCheckOnOff");
        return item;
    }

    public ArrayList<BankCard> getBankCardList() {
        return bankCardList;
    }

    public HashMap<String, ArrayList<CryptoNetwork>> getCryptoNetworkMap() {
        return cryptoNetworkMap;
    }

    public ArrayList<String> getCryptoWtdFixAmountList() {
        return cryptoWtdFixAmountList;
    }

    public Integer getDayMaxCount() {
        return dayMaxCount;
    }

    public int getLimitWithdrawalBankCard() {
        return limitWithdrawalBankCard;
    }

    public String getLimitWithdrawalCryptoAddress() {
        return limitWithdrawalCryptoAddress;
    }

    public Double getMaxAmount() {
        return maxAmount;
    }

    public BigDecimal getMaxAmountUsdt() {
        return maxAmountUsdt;
    }

    public Double getMinAmount() {
        return minAmount;
    }

    public BigDecimal getMinAmountUsdt() {
        return minAmountUsdt;
    }

    public String getMobileBetCheckDesc() {
        return mobileBetCheckDesc;
    }

    public boolean getNeedWithdrawPassword() {
        return needWithdrawPassword;
    }

    public ArrayList<PlayerBankCard> getPlayerBankCardList() {
        return playerBankCardList;
    }

    public int getProcessingCount() {
        return processingCount;
    }

    public ArrayList<QpWallet> getQpWalletList() {
        return qpWalletList;
    }

    public boolean getShowWithdrawRate() {
        return showWithdrawRate;
    }

    public BigDecimal getWithdrawRate() {
        return withdrawRate;
    }

    public ArrayList<String> getWtdFixAmountList() {
        return wtdFixAmountList;
    }

    public boolean isAddCryptoAddressEnterOtp() {
        return addCryptoAddressEnterOtp;
    }

    public boolean isAllowAutoKeyInCardPlayerName() {
        return allowAutoKeyInCardPlayerName;
    }

    public boolean isAllowIFSCCode() {
        return allowIFSCCode;
    }

    public boolean isAllowPlayerDeleteCard() {
        return allowPlayerDeleteCard;
    }

    public boolean isAllowUploadBankPassbookPhoto() {
        return allowUploadBankPassbookPhoto;
    }

    public boolean isAllowWithdrawCfg() {
        return allowWithdrawCfg;
    }

    public boolean isBankCardCityProvince() {
        return bankCardCityProvince;
    }

    public boolean isCfQuickPay() {
        return cfQuickPay;
    }

    public boolean isPlayerWithdrawEnterOtp() {
        return playerWithdrawEnterOtp;
    }

    public boolean isShowCryptoWtdFixAmount() {
        return showCryptoWtdFixAmount;
    }

    public boolean isShowWtdFixAmount() {
        return showWtdFixAmount;
    }

    public boolean isWaterCheckBeforeWithdraw() {
        return waterCheckBeforeWithdraw;
    }

    public boolean isWaterCheckOnOff() {
        return waterCheckOnOff;
    }
}
