/*
 * Holds four strings, set through one of two constructors and changeable afterwards through
 * setters.
 */
package com.tordenex.bus.bean;

import java.io.Serializable;

public class ShowScrollTextBean implements Serializable {

    private String id;
    private String title;
    private String content;
    private String noticeId;

    /**
     * Leaves title null, so code reading getTitle on an instance built this way must handle null.
     * There is no no-argument constructor, so every instance needs at least id, content and
     * noticeId.
     */
    public ShowScrollTextBean(String id, String content, String noticeId) {
        this.id = id;
        this.content = content;
        this.noticeId = noticeId;
    }

    public ShowScrollTextBean(String id, String title, String content, String noticeId) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.noticeId = noticeId;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getNoticeId() {
        return noticeId;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    /**
     * Can fill in title after construction, including on instances made with the three-argument
     * constructor.
     */
    public void setTitle(String title) {
        this.title = title;
    }
}
