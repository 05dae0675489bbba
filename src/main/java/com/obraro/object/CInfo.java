package com.obraro.object;

/**
 * One contact row of the contact-us screen: icon and name resources and the contact value.
 */
public class CInfo {

    private int imageId;
    private int nameId;
    private String content;

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public int getNameId() {
        return nameId;
    }

    public void setNameId(int nameId) {
        this.nameId = nameId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
