// Stands in for the SDK's entity DepositFormField.
package com.kzingsdk.entity.deposit;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

public class DepositFormField implements Serializable {

    private DepositFormFieldMessage depositFormFieldMessage;
    private DepositFormFieldRule depositFormFieldRule;
    private DepositFormFieldType depositFormFieldType;
    private String name;
    private ArrayList<DepositFormFieldOption> optionList = new ArrayList<>();
    private String placeholder;

    public enum DepositFormFieldType {
        SELECT, TEXT, RADIO, PASSWORD
    }

    public static DepositFormField newInstance(JSONObject json) {
        DepositFormField item = new DepositFormField();
        if (json == null) {
            return item;
        }
        item.depositFormFieldMessage = DepositFormFieldMessage.newInstance(json.optJSONObject("depositFormFieldMessage"));
        item.depositFormFieldRule = json.has("depositFormFieldRule") ? DepositFormFieldRule.newInstance(json.optJSONObject("depositFormFieldRule")) : null;
        for (DepositFormFieldType value : DepositFormFieldType.values()) {
            if (value.name().equals(json.optString("depositFormFieldType"))) {
                item.depositFormFieldType = value;
            }
        }
        item.name = json.optString("name", "");
        item.optionList = new ArrayList<>();
        JSONArray optionListArray = json.optJSONArray("optionList");
        for (int i = 0; optionListArray != null && i < optionListArray.length(); i++) {
            item.optionList.add(DepositFormFieldOption.newInstance(optionListArray.optJSONObject(i)));
        }
        item.placeholder = json.optString("placeholder", "");
        return item;
    }

    public DepositFormFieldMessage getDepositFormFieldMessage() {
        return depositFormFieldMessage;
    }

    public DepositFormFieldRule getDepositFormFieldRule() {
        return depositFormFieldRule;
    }

    public DepositFormFieldType getDepositFormFieldType() {
        return depositFormFieldType;
    }

    public String getName() {
        return name;
    }

    public ArrayList<DepositFormFieldOption> getOptionList() {
        return optionList;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public static class DepositFormFieldMessage implements Serializable {

        private String max;
        private String min;
        private String number;
        private String required;

        public static DepositFormFieldMessage newInstance(JSONObject json) {
            DepositFormFieldMessage item = new DepositFormFieldMessage();
            if (json == null) {
                return item;
            }
            item.max = json.optString("max", "");
            item.min = json.optString("min", "");
            item.number = json.optString("number", "");
            item.required = json.optString("required", "");
            return item;
        }

        public String getMax() {
            return max;
        }

        public String getMin() {
            return min;
        }

        public String getNumber() {
            return number;
        }

        public String getRequired() {
            return required;
        }
    }

    public static class DepositFormFieldOption implements Serializable {

        private String display;
        private String value;

        public static DepositFormFieldOption newInstance(JSONObject json) {
            DepositFormFieldOption item = new DepositFormFieldOption();
            if (json == null) {
                return item;
            }
            item.display = json.optString("display", "");
            item.value = json.optString("value", "");
            return item;
        }

        public String getDisplay() {
            return display;
        }

        public String getValue() {
            return value;
        }
    }

    public static class DepositFormFieldRule implements Serializable {

        private int max;
        private int min;
        private boolean number;
        private boolean required;

        public static DepositFormFieldRule newInstance(JSONObject json) {
            DepositFormFieldRule item = new DepositFormFieldRule();
            if (json == null) {
                return item;
            }
            item.max = json.optInt("max");
            item.min = json.optInt("min");
            item.number = json.optBoolean("number");
            item.required = json.optBoolean("required");
            return item;
        }

        public int getMax() {
            return max;
        }

        public int getMin() {
            return min;
        }

        public boolean isNumber() {
            return number;
        }

        public boolean isRequired() {
            return required;
        }
    }
}
