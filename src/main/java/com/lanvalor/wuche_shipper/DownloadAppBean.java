package com.lanvalor.wuche_shipper;

import com.xu.xbase.bases.BaseBean;

/**
 * Reply of the app version check: the newest version, the lowest version that may still be used,
 * the change notes (comma separated) and the download link.
 */
public class DownloadAppBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String version;
        private String minVersion;
        private String content;
        private String link;

        public String getVersion() {
            return version;
        }

        public String getMinVersion() {
            return minVersion;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getLink() {
            return link;
        }
    }
}
