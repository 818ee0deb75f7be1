/*
 * Carries a list of film entries plus a message, a msgcode and a BaseRes result block. getData
 * never returns null: when no list was set it hands back a new empty list that is not kept. Writes
 * to that list vanish, so setData must be called to store items. BaseRes can only be built with a
 * HotFilm passed in, and it keeps that reference. Every entry field in DataEntity is a String, so
 * numeric, date and id values arrive unparsed and any conversion is left to the caller.
 */
package com.m1905.baike.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements Serializable, so serializing an instance also walks its list, its entries and its
 * BaseRes.
 */
public class HotFilm implements Serializable {


    private List<DataEntity> data;
    private String message;
    private String msgcode;
    private BaseRes res;

    /**
     * Explicit no-argument constructor. The fields start null and the getters expose that, except
     * getData.
     */
    public HotFilm() {
    }

    public List<DataEntity> getData() {
        // Example: a fresh HotFilm gives getData().size() == 0. Calling getData().add(e) and then
        // getData() again still gives size 0, because each call builds a separate list. Once
        // setData(list) runs, the same list object is returned every time.
        return data == null ? new ArrayList<DataEntity>() : data;
    }

    public String getMessage() {
        return message;
    }

    public String getMsgcode() {
        return msgcode;
    }

    public BaseRes getRes() {
        return res;
    }

    /**
     * Storing null here restores the empty-list fallback of getData.
     */
    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMsgcode(String msgcode) {
        this.msgcode = msgcode;
    }

    public void setRes(BaseRes res) {
        this.res = res;
    }

    /**
     * Result block whose four fields match FilmInformation.ResEntity. It has no no-argument
     * constructor and must be created with new BaseRes(hotFilm).
     */
    public static class BaseRes implements Serializable {
        /**
         * Final and assigned only in the constructor. As a non-transient field of a Serializable
         * type, it is serialized along with the block, which pulls in the referenced HotFilm too.
         */
        final HotFilm hotFilm;
        private String did;
        private int result;
        private String sid;
        private String uid;

        /**
         * Takes a HotFilm reference. A null is accepted and stored as is, since no check is made.
         */
        public BaseRes(HotFilm hotFilm) {
            this.hotFilm = hotFilm;
        }

        public String getDid() {
            return did;
        }

        /**
         * Returns 0 until setResult is called, since result is a primitive int.
         */
        public int getResult() {
            return result;
        }

        public String getSid() {
            return sid;
        }

        public String getUid() {
            return uid;
        }

        public void setDid(String did) {
            this.did = did;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

    }

    /**
     * One hot film entry with thirty-two String fields and no derived values. Each getter returns
     * exactly what was set, and null otherwise.
     */
    public static class DataEntity  implements Serializable {
        private String addtime;
        private String bigthumb;
        private String catid;
        /**
         * comments and contentid are Strings here but ints in FilmInformation.DataEntity, so convert
         * them before comparing ids across the two types.
         */
        private String comments;
        private String contentid;
        private String copyfrom;
        private String copyfromurl;
        /**
         * endline_date and online_date are kept as raw strings; no date parsing or validation
         * happens here.
         */
        private String endline_date;
        private String flackthumb;
        private String hits;
        /**
         * id and contentid are separate fields, and nothing here links one to the other.
         */
        private String id;
        private String images_id;
        /**
         * listorder is a String, so sorting by it compares text: "10" sorts before "9" unless the
         * caller parses it to a number first.
         */
        private String listorder;
        private String online_date;
        private String power;
        private String relatecity;
        private String relateimg;
        private String relatevideo;
        private String shareurl;
        private String shorttitle;
        private String status;
        private String style;
        /**
         * thumb, thumb1, thumb2, thumb3, bigthumb and flackthumb are independent fields; none
         * falls back to another when null.
         */
        private String thumb;
        private String thumb1;
        private String thumb2;
        private String thumb3;
        private String title;
        private String type;
        private String updatetime;
        private String url;
        private String userid;
        /**
         * The vedio_id spelling is also used in the accessor names getVedio_id and setVedio_id, so
         * renaming the field changes the public accessors too.
         */
        private String vedio_id;

        public String getAddtime() {
            return addtime;
        }

        public String getBigthumb() {
            return bigthumb;
        }

        public String getCatid() {
            return catid;
        }

        /**
         * Returns the raw text. Integer.parseInt on it throws NumberFormatException for null or
         * non-numeric values, so guard before converting.
         */
        public String getComments() {
            return comments;
        }

        public String getContentid() {
            return contentid;
        }

        public String getCopyfrom() {
            return copyfrom;
        }

        public String getCopyfromurl() {
            return copyfromurl;
        }

        public String getEndline_date() {
            return endline_date;
        }

        public String getFlackthumb() {
            return flackthumb;
        }

        public String getHits() {
            return hits;
        }

        public String getId() {
            return id;
        }

        public String getImages_id() {
            return images_id;
        }

        public String getListorder() {
            return listorder;
        }

        public String getOnline_date() {
            return online_date;
        }

        public String getPower() {
            return power;
        }

        public String getRelatecity() {
            return relatecity;
        }

        public String getRelateimg() {
            return relateimg;
        }

        public String getRelatevideo() {
            return relatevideo;
        }

        public String getShareurl() {
            return shareurl;
        }

        public String getShorttitle() {
            return shorttitle;
        }

        public String getStatus() {
            return status;
        }

        public String getStyle() {
            return style;
        }

        public String getThumb() {
            return thumb;
        }

        public String getThumb1() {
            return thumb1;
        }

        public String getThumb2() {
            return thumb2;
        }

        public String getThumb3() {
            return thumb3;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public String getUrl() {
            return url;
        }

        public String getUserid() {
            return userid;
        }

        public String getVedio_id() {
            return vedio_id;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public void setBigthumb(String bigthumb) {
            this.bigthumb = bigthumb;
        }

        public void setCatid(String catid) {
            this.catid = catid;
        }

        public void setComments(String comments) {
            this.comments = comments;
        }

        public void setContentid(String contentid) {
            this.contentid = contentid;
        }

        public void setCopyfrom(String copyfrom) {
            this.copyfrom = copyfrom;
        }

        public void setCopyfromurl(String copyfromurl) {
            this.copyfromurl = copyfromurl;
        }

        public void setEndline_date(String endline_date) {
            this.endline_date = endline_date;
        }

        public void setFlackthumb(String flackthumb) {
            this.flackthumb = flackthumb;
        }

        public void setHits(String hits) {
            this.hits = hits;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImages_id(String images_id) {
            this.images_id = images_id;
        }

        public void setListorder(String listorder) {
            this.listorder = listorder;
        }

        public void setOnline_date(String online_date) {
            this.online_date = online_date;
        }

        public void setPower(String power) {
            this.power = power;
        }

        public void setRelatecity(String relatecity) {
            this.relatecity = relatecity;
        }

        public void setRelateimg(String relateimg) {
            this.relateimg = relateimg;
        }

        public void setRelatevideo(String relatevideo) {
            this.relatevideo = relatevideo;
        }

        public void setShareurl(String shareurl) {
            this.shareurl = shareurl;
        }

        public void setShorttitle(String shorttitle) {
            this.shorttitle = shorttitle;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStyle(String style) {
            this.style = style;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setThumb1(String thumb1) {
            this.thumb1 = thumb1;
        }

        public void setThumb2(String thumb2) {
            this.thumb2 = thumb2;
        }

        public void setThumb3(String thumb3) {
            this.thumb3 = thumb3;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public void setVedio_id(String vedio_id) {
            this.vedio_id = vedio_id;
        }
    }
}
