/*
 * Extends the SDK Message with two UI flags, expanded and dummy, and copies SDK messages into this
 * type one at a time or as a whole list.
 */
package com.obraro.object;

import com.obraro.object.game.KZSerializable;
import com.kzingsdk.entity.Message;

import java.util.ArrayList;

public class MessageInfo extends Message implements KZSerializable {

    /**
     * Both flags start false and are not copied from the source Message.
     */
    protected boolean isExpand = false;
    protected boolean isDummy = false;

    public static ArrayList<MessageInfo> asList(ArrayList<Message> messages) {
        ArrayList<MessageInfo> msgInfos = new ArrayList<>();
        for (Message msg : messages) {
            msgInfos.add(new MessageInfo(msg));
        }
        return msgInfos;
    }

    public MessageInfo() {

    }

    /**
     * A null message copies nothing; createDummyInstance relies on this to start from a blank
     * object.
     */
    public MessageInfo(Message message) {
        if (message != null) {
            setId(message.getId());
            setTitle(message.getTitle());
            setContent(message.getContent());
            setCreated(message.getCreated());
            setIsRead(message.isRead());
        }

    }

    /**
     * Builds a placeholder that shows msg as both title and content, with a fixed id, an empty
     * created time, unread state and the dummy flag set.
     */
    public static MessageInfo createDummyInstance(String msg) {
        MessageInfo messageInfo = new MessageInfo(null);
        messageInfo.setId("1000");
        messageInfo.setTitle(msg);
        messageInfo.setContent(msg);
        messageInfo.setCreated("");
        messageInfo.setIsRead(false);
        messageInfo.setDummy(true);
        return messageInfo;
    }

    public boolean isDummy() {
        return isDummy;
    }

    public void setDummy(boolean dummy) {
        isDummy = dummy;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }
}
