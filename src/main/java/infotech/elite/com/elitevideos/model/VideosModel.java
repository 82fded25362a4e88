/*
 * Mutable holder for one video: title, image link, video id and category, plus an id. MainActivity
 * fills it from the JSON catalogue, and the favourites code stores and reads back the same fields.
 */
package infotech.elite.com.elitevideos.model;

public class VideosModel {
    /**
     * Null for catalogue entries; the tests expect it filled on rows read back from the fav table.
     */
    String id;
    String title;
    String imglink;
    String videoId;
    String category;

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

    public String getImglink() {
        return imglink;
    }

    public void setImglink(String imglink) {
        this.imglink = imglink;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
