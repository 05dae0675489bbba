/*
 * Bundles ten VipGpRate values, one per game category, with an integer rank level so they can
 * travel between Android components as a Parcelable. The Parcel constructor reads the fields in
 * exactly the order writeToParcel writes them, and CREATOR lets the framework call that
 * constructor. Setting the sport rate also sets the basket rate, so a caller that needs a distinct
 * basket rate must set it after the sport rate.
 */
package com.obraro.object;

import android.os.Parcel;
import android.os.Parcelable;

import com.kzingsdk.entity.VipGpRate;

public class VipRateWrapper implements Parcelable {

    /**
     * Each rate may be null; writeParcelable and readParcelable carry a null through as null.
     */
    private VipGpRate sportRate;
    private VipGpRate eSportRate;
    private VipGpRate basketRate;
    private VipGpRate liveRate;
    private VipGpRate chessRate;
    private VipGpRate gameRate;
    private VipGpRate threeDRate;
    private VipGpRate bonusRate;
    private VipGpRate fishRate;
    private VipGpRate lotteryRate;
    /**
     * Boxed rank level; it is written to the Parcel and read back as a plain int.
     */
    private Integer rankLevel;

    public VipRateWrapper() {
    }

    /**
     * Reads in the same order that writeToParcel writes, so adding, removing or moving a field on
     * one side without the other shifts every later value. VipGpRate's class loader is passed so
     * that the nested Parcelables can be instantiated.
     */
    protected VipRateWrapper(android.os.Parcel in) {
        sportRate = in.readParcelable(VipGpRate.class.getClassLoader());
        eSportRate = in.readParcelable(VipGpRate.class.getClassLoader());
        basketRate = in.readParcelable(VipGpRate.class.getClassLoader());
        liveRate = in.readParcelable(VipGpRate.class.getClassLoader());
        chessRate = in.readParcelable(VipGpRate.class.getClassLoader());
        gameRate = in.readParcelable(VipGpRate.class.getClassLoader());
        threeDRate = in.readParcelable((VipGpRate.class.getClassLoader()));
        bonusRate = in.readParcelable((VipGpRate.class.getClassLoader()));
        fishRate = in.readParcelable((VipGpRate.class.getClassLoader()));
        lotteryRate = in.readParcelable((VipGpRate.class.getClassLoader()));
        rankLevel = in.readInt();
    }

    /**
     * Static field that Android requires to rebuild instances from a Parcel and to allocate typed
     * arrays.
     */
    public static final Creator<VipRateWrapper> CREATOR = new Creator<VipRateWrapper>() {
        @Override
        public VipRateWrapper createFromParcel(android.os.Parcel in) {
            return new VipRateWrapper(in);
        }

        @Override
        public VipRateWrapper[] newArray(int size) {
            return new VipRateWrapper[size];
        }
    };

    public VipGpRate getSportRate() {
        return sportRate;
    }

    /**
     * Also copies the value into basketRate. setSportRate(a) followed by setBasketRate(b) leaves
     * sport a and basket b, while the opposite order leaves both a.
     */
    public void setSportRate(VipGpRate sportRate) {
        this.sportRate = sportRate;
        this.setBasketRate(sportRate);
    }

    public VipGpRate getBonusRate() {
        return bonusRate;
    }

    public void setBonusRate(VipGpRate bonusRate) {
        this.bonusRate = bonusRate;
    }

    public VipGpRate getESportRate() {
        return eSportRate;
    }

    public void setESportRate(VipGpRate eSportRate) {
        this.eSportRate = eSportRate;
    }

    public VipGpRate getBasketRate() {
        return basketRate;
    }

    public void setBasketRate(VipGpRate basketRate) {
        this.basketRate = basketRate;
    }

    public VipGpRate getLiveRate() {
        return liveRate;
    }

    public void setLiveRate(VipGpRate liveRate) {
        this.liveRate = liveRate;
    }

    public VipGpRate getChessRate() {
        return chessRate;
    }

    public void setChessRate(VipGpRate chessRate) {
        this.chessRate = chessRate;
    }

    public VipGpRate getGameRate() {
        return gameRate;
    }

    public void setGameRate(VipGpRate gameRate) {
        this.gameRate = gameRate;
    }

    public Integer getRankLevel() {
        return rankLevel;
    }

    public void setRankLevel(Integer rankLevel) {
        this.rankLevel = rankLevel;
    }

    /**
     * Second getter/setter pair for the same eSportRate field as getESportRate and setESportRate,
     * so both pairs read and write one value.
     */
    public VipGpRate geteSportRate() {
        return eSportRate;
    }

    public void seteSportRate(VipGpRate eSportRate) {
        this.eSportRate = eSportRate;
    }

    /**
     * threeDRate is reached through get3DRate and set3DRate rather than names built from the field
     * name.
     */
    public VipGpRate get3DRate() {
        return threeDRate;
    }

    public VipGpRate getFishRate() {
        return fishRate;
    }

    public void setFishRate(VipGpRate fishRate) {
        this.fishRate = fishRate;
    }

    public VipGpRate getLotteryRate() {
        return lotteryRate;
    }

    public void setLotteryRate(VipGpRate lotteryRate) {
        this.lotteryRate = lotteryRate;
    }

    public void set3DRate(VipGpRate rate) {
        this.threeDRate = rate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeParcelable(sportRate, flags);
        dest.writeParcelable(eSportRate, flags);
        dest.writeParcelable(basketRate, flags);
        dest.writeParcelable(liveRate, flags);
        dest.writeParcelable(chessRate, flags);
        dest.writeParcelable(gameRate, flags);
        dest.writeParcelable(threeDRate, flags);
        dest.writeParcelable(bonusRate, flags);
        dest.writeParcelable(fishRate, flags);
        dest.writeParcelable(lotteryRate, flags);
        // rankLevel is unboxed here, and the Parcel constructor boxes the int again when reading.
        dest.writeInt(rankLevel);
    }

}
