package com.obraro.object;

/**
 * A crypto currency (name) or one of its networks (code) offered when adding a crypto address.
 */
public class CryptoType {

    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
