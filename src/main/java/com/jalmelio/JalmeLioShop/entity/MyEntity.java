/*
 * Payload for the my page: the user's profile with its auth code and share_code, plus the service
 * phone number and share link for the page.
 */
package com.jalmelio.JalmeLioShop.entity;

public class MyEntity {
    private UserBean user;
    private String service_tel;
    private String share_url;

    public UserBean getUser() {
        return user;
    }

    public String getService_tel() {
        return service_tel;
    }

    public String getShare_url() {
        return share_url;
    }

    public static class UserBean {
        private int auth;
        private String avatar;
        private String name;
        /**
         * share_code belongs to the user, while share_url sits on the outer payload.
         */
        private String share_code;

        public int getAuth() {
            return auth;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public String getShare_code() {
            return share_code;
        }
    }
}
