/*
 * Holds one page of blacklisted viewers plus the last-page flag. Each entry is the nested
 * BlacklistBean.
 */
package com.net.jiubao.merchants.live.bean;

import java.util.List;

/**
 * One page of the viewers blacklisted from the live room (getmyisblacklist).
 */
public class BlacklistArrayBean {
    private List<BlacklistBean> content;
    /**
     * False means more pages may follow, which is also the default when nothing was set.
     */
    private boolean last;

    public List<BlacklistBean> getContent() {
        return content;
    }

    public void setContent(List<BlacklistBean> content) {
        this.content = content;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    /**
     * A single blacklisted viewer: the uid that identifies them, plus the nickname and the
     * livephoto string shown in the list.
     */
    public static class BlacklistBean {
        private String uid;
        private String nickname;
        private String livephoto;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getLivephoto() {
            return livephoto;
        }

        public void setLivephoto(String livephoto) {
            this.livephoto = livephoto;
        }
    }
}
