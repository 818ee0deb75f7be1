/*
 * Carries a crew listing: CrewList adds a data field to Result, and DataEntity groups people into
 * one list per crew job, each list holding TypeEntity records with image, name, role name, star id
 * and type. Every list getter in DataEntity falls back to an empty list when its field is unset,
 * so callers can loop without null checks. That fallback is not stored. Setters keep the given
 * list as is, null included.
 */
package com.m1905.baike.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CrewList extends Result {

    /**
     * data stays null until setData is called; getData has no fallback, unlike the list getters
     * inside DataEntity, so a caller must check it before calling any of them.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * DataEntity has eighteen list fields, one per crew job, and a getter and setter for each; all
     * getters follow the same null-to-empty rule.
     */
    public static class DataEntity {
        private ArrayList<TypeEntity> actor;
        private ArrayList<TypeEntity> adaptedmusic;
        private ArrayList<TypeEntity> artcoach;
        private ArrayList<TypeEntity> assistant;
        private ArrayList<TypeEntity> audio;
        private ArrayList<TypeEntity> coordination;

        private ArrayList<TypeEntity> design;
        private ArrayList<TypeEntity> director;
        private ArrayList<TypeEntity> dressdesigner;

        private ArrayList<TypeEntity> editing;
        private ArrayList<TypeEntity> makeupartist;
        private ArrayList<TypeEntity> originalmusic;
        private ArrayList<TypeEntity> photography;
        private ArrayList<TypeEntity> playwright;

        private ArrayList<TypeEntity> producer;
        private ArrayList<TypeEntity> setdecorator;
        private ArrayList<TypeEntity> specialeffects;
        /**
         * specialeffects and specialeffectsall are two separate lists; nothing here links them or
         * checks that one contains the other.
         */
        private ArrayList<TypeEntity> specialeffectsall;

        /**
         * The empty fallback is built anew on each call and never assigned back. On a fresh
         * DataEntity, getActor().add(x) changes only a temporary list, and a second getActor()
         * returns a new empty list without x. To add people, build a list and pass it to setActor
         * first.
         */
        public ArrayList<TypeEntity> getActor() {
            return actor==null? new ArrayList<TypeEntity>(): actor;
        }

        public ArrayList<TypeEntity> getAdaptedmusic() {
            return adaptedmusic==null? new ArrayList<TypeEntity>(): adaptedmusic;
        }

        public ArrayList<TypeEntity> getArtcoach() {
            return artcoach==null? new ArrayList<TypeEntity>(): artcoach;
        }

        public ArrayList<TypeEntity> getAssistant() {
            return assistant==null? new ArrayList<TypeEntity>(): assistant;
        }

        public ArrayList<TypeEntity> getAudio() {
            return audio==null? new ArrayList<TypeEntity>(): audio;
        }

        public ArrayList<TypeEntity> getCoordination() {
            return coordination==null? new ArrayList<TypeEntity>(): coordination;
        }

        public ArrayList<TypeEntity> getDesign() {
            return design==null? new ArrayList<TypeEntity>(): design;
        }

        /**
         * When the field is set, the stored list itself is returned, so adding or removing through
         * it changes what every later call and any other holder of that list sees.
         */
        public ArrayList<TypeEntity> getDirector() {
            return director==null? new ArrayList<TypeEntity>(): director;
        }

        public ArrayList<TypeEntity> getDressdesigner() {
            return dressdesigner==null? new ArrayList<TypeEntity>(): dressdesigner;
        }

        public ArrayList<TypeEntity> getEditing() {
            return editing==null? new ArrayList<TypeEntity>(): editing;
        }

        public ArrayList<TypeEntity> getMakeupartist() {
            return makeupartist==null? new ArrayList<TypeEntity>(): makeupartist;
        }

        public ArrayList<TypeEntity> getOriginalmusic() {
            return originalmusic==null? new ArrayList<TypeEntity>(): originalmusic;
        }

        public ArrayList<TypeEntity> getPhotography() {
            return photography==null? new ArrayList<TypeEntity>(): photography;
        }

        public ArrayList<TypeEntity> getPlaywright() {
            return playwright==null? new ArrayList<TypeEntity>(): playwright;
        }

        public ArrayList<TypeEntity> getProducer() {
            return producer==null? new ArrayList<TypeEntity>(): producer;
        }

        public ArrayList<TypeEntity> getSetdecorator() {
            return setdecorator==null? new ArrayList<TypeEntity>(): setdecorator;
        }

        public ArrayList<TypeEntity> getSpecialeffects() {
            return specialeffects==null? new ArrayList<TypeEntity>(): specialeffects;
        }

        public ArrayList<TypeEntity> getSpecialeffectsall() {
            return specialeffectsall==null? new ArrayList<TypeEntity>(): specialeffectsall;
        }

        /**
         * Passing null here puts the field back to unset, after which getActor again returns a
         * fresh empty list on each call.
         */
        public void setActor(ArrayList<TypeEntity> actor) {
            this.actor = actor;
        }

        public void setAdaptedmusic(ArrayList<TypeEntity> adaptedmusic) {
            this.adaptedmusic = adaptedmusic;
        }

        public void setArtcoach(ArrayList<TypeEntity> artcoach) {
            this.artcoach = artcoach;
        }

        public void setAssistant(ArrayList<TypeEntity> assistant) {
            this.assistant = assistant;
        }

        public void setAudio(ArrayList<TypeEntity> audio) {
            this.audio = audio;
        }

        public void setCoordination(ArrayList<TypeEntity> coordination) {
            this.coordination = coordination;
        }

        public void setDesign(ArrayList<TypeEntity> design) {
            this.design = design;
        }

        public void setDirector(ArrayList<TypeEntity> director) {
            this.director = director;
        }

        public void setDressdesigner(ArrayList<TypeEntity> dressdesigner) {
            this.dressdesigner = dressdesigner;
        }

        public void setEditing(ArrayList<TypeEntity> editing) {
            this.editing = editing;
        }

        public void setMakeupartist(ArrayList<TypeEntity> makeupartist) {
            this.makeupartist = makeupartist;
        }

        public void setOriginalmusic(ArrayList<TypeEntity> originalmusic) {
            this.originalmusic = originalmusic;
        }

        public void setPhotography(ArrayList<TypeEntity> photography) {
            this.photography = photography;
        }

        public void setPlaywright(ArrayList<TypeEntity> playwright) {
            this.playwright = playwright;
        }

        public void setProducer(ArrayList<TypeEntity> producer) {
            this.producer = producer;
        }

        public void setSetdecorator(ArrayList<TypeEntity> setdecorator) {
            this.setdecorator = setdecorator;
        }

        public void setSpecialeffects(ArrayList<TypeEntity> specialeffects) {
            this.specialeffects = specialeffects;
        }

        public void setSpecialeffectsall(ArrayList<TypeEntity> specialeffectsall) {
            this.specialeffectsall = specialeffectsall;
        }

        /**
         * TypeEntity is one person in a crew list; it is Serializable on its own, so single
         * entries can be serialized apart from their container. All five fields are text that
         * stays null until set.
         */
        public static class TypeEntity implements Serializable{
            private String img;
            private String name;
            /**
             * rolename and type are stored independently; nothing here checks that a role name
             * only appears for a given type.
             */
            private String rolename;
            /**
             * starid is text, so comparing two ids must use equals, not ==.
             */
            private String starid;
            private String type;

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public String getRolename() {
                return rolename;
            }

            public String getStarid() {
                return starid;
            }

            public String getType() {
                return type;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setRolename(String rolename) {
                this.rolename = rolename;
            }

            public void setStarid(String starid) {
                this.starid = starid;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
