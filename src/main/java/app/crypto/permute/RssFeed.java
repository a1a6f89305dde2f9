/*
 * Models an RSS feed delivered as JSON, for Gson to fill by reflection. The root holds an Rss, the
 * Rss holds one Channel, and the Channel holds feed metadata, an optional Image and a list of Item
 * entries. Each field is bound to its JSON key through @SerializedName, so renaming a Java field
 * changes nothing, but changing an annotation string changes what is read. Any key missing from
 * the JSON leaves its field null, and every value, dates included, stays a raw string.
 */
package app.crypto.permute;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Root object; the JSON must wrap everything in an "rss" key, or getRss returns null.
 */
public class RssFeed {

    @SerializedName("rss")
    private Rss rss;

    public Rss getRss() {
        return rss;
    }

    public void setRss(Rss rss) {
        this.rss = rss;
    }

    /**
     * Implements Serializable along with its nested types, so an Rss can be passed where a
     * Serializable is needed; the outer RssFeed does not implement it.
     */
    public static class Rss implements Serializable {

        /**
         * Expects a single JSON object; an array under this key would not bind to one Channel.
         */
        @SerializedName("channel")
        private Channel channel;

        public Channel getChannel() {
            return channel;
        }

        public void setChannel(Channel channel) {
            this.channel = channel;
        }

        /**
         * Feed-level data; Gson leaves each field null when its key is absent.
         */
        public static class Channel implements Serializable {

            @SerializedName("link")
            private String link;

            /**
             * Must be a nested object; a feed that sends image as plain text fails to bind here.
             */
            @SerializedName("image")
            private Image image;

            @SerializedName("copyright")
            private String copyright;

            /**
             * Kept as the raw text from the feed; nothing here parses or checks the date format.
             */
            @SerializedName("lastBuildDate")
            private String lastBuildDate;

            @SerializedName("language")
            private String language;

            @SerializedName("generator")
            private String generator;

            /**
             * The JSON key is singular but must hold an array; Gson rejects a lone object here, so
             * a feed with one item still needs a one-element array.
             */
            @SerializedName("item")
            private List<Item> items;

            @SerializedName("description")
            private String description;

            @SerializedName("title")
            private String title;

            /**
             * None of the accessors below checks or changes the values they pass through.
             */
            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public Image getImage() {
                return image;
            }

            public void setImage(Image image) {
                this.image = image;
            }

            public String getCopyright() {
                return copyright;
            }

            public void setCopyright(String copyright) {
                this.copyright = copyright;
            }

            public String getLastBuildDate() {
                return lastBuildDate;
            }

            public void setLastBuildDate(String lastBuildDate) {
                this.lastBuildDate = lastBuildDate;
            }

            public String getLanguage() {
                return language;
            }

            public void setLanguage(String language) {
                this.language = language;
            }

            public String getGenerator() {
                return generator;
            }

            public void setGenerator(String generator) {
                this.generator = generator;
            }

            /**
             * Returns the stored list itself, so a caller that edits it changes the channel's
             * items; null when the feed had no item key.
             */
            public List<Item> getItems() {
                return items;
            }

            /**
             * Stores the given reference without copying it.
             */
            public void setItems(List<Item> items) {
                this.items = items;
            }


            /**
             * One feed entry; each field is a string taken as-is from the JSON.
             */
            public static class Item implements Serializable {


                @SerializedName("link")
                private String link;

                @SerializedName("copyright")
                private String copyright;

                @SerializedName("language")
                private String language;

                /**
                 * Date text exactly as the feed sent it, not parsed.
                 */
                @SerializedName("pubDate")
                private String pubDate;

                /**
                 * Stored as given; nothing here checks that it is unique across items.
                 */
                @SerializedName("guid")
                private String guid;

                /**
                 * Held exactly as received, so any markup in the feed's description is still
                 * present.
                 */
                @SerializedName("description")
                private String description;


                @SerializedName("title")
                private String title;

                public String getCopyright() {
                    return copyright;
                }

                public void setCopyright(String copyright) {
                    this.copyright = copyright;
                }

                public String getPubDate() {
                    return pubDate;
                }

                public void setPubDate(String pubDate) {
                    this.pubDate = pubDate;
                }

                public String getLanguage() {
                    return language;
                }

                public void setLanguage(String language) {
                    this.language = language;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getDescription() {
                    return description;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public String getGuid() {
                    return guid;
                }

                public void setGuid(String guid) {
                    this.guid = guid;
                }

                public String getLink() {
                    return link;
                }

                public void setLink(String link) {
                    this.link = link;
                }

            }

            /**
             * Four optional strings read from the channel's image object.
             */
            public static class Image implements Serializable {

                @SerializedName("link")
                private String link;

                @SerializedName("description")
                private String description;

                @SerializedName("title")
                private String title;

                /**
                 * Read from the key "url", which is separate from the "link" key above.
                 */
                @SerializedName("url")
                private String url;

                public String getDescription() {
                    return description;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getLink() {
                    return link;
                }

                public void setLink(String link) {
                    this.link = link;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }

        }

    }

}
