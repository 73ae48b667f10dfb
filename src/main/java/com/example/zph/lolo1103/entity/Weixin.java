/*
 * Plain bean for one article. Fastjson fills it through its setters, and its getters are read when
 * lists are saved or passed on in intent extras.
 */
package com.example.zph.lolo1103.entity;

/**
 * One article of the Juhe weixin list.
 */
public class Weixin {

    /**
     * The id also names the saved page file, <id>.html under Constans.DIR_Fav_HTML, which
     * Fragment_Fav looks for.
     */
    private String id;
    private String title;
    private String source;
    private String firstImg;
    /**
     * The web view loads this address when the article has no saved page.
     */
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getFirstImg() {
        return firstImg;
    }

    public void setFirstImg(String firstImg) {
        this.firstImg = firstImg;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
