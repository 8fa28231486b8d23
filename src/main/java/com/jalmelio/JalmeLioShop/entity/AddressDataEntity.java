/*
 * Payload for the address edit screen: the stored address as ids plus text, and the full region
 * tree that those ids belong to.
 */
package com.jalmelio.JalmeLioShop.entity;

import java.util.List;

/** The address to edit (id 0 for a new one; address is the detail line) and the region tree. */
public class AddressDataEntity {
    /**
     * An id of 0 here means the form is for a new address rather than an edit.
     */
    private InfoBean info;
    private List<RegionBean> region_list;

    public InfoBean getInfo() {
        return info;
    }

    public List<RegionBean> getRegion_list() {
        return region_list;
    }

    public static class InfoBean {
        private int id;
        private String name;
        private String mobile;
        /**
         * The region levels are stored as ints, the same type as the ids of the RegionBean nodes
         * in region_list.
         */
        private int province;
        private int city;
        private int county;
        private String address;
        /**
         * An int flag, where 1 marks the default address, as in AddressEntity.
         */
        private int is_default;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public int getProvince() {
            return province;
        }

        public int getCity() {
            return city;
        }

        public int getCounty() {
            return county;
        }

        public String getAddress() {
            return address;
        }

        public int getIs_default() {
            return is_default;
        }
    }
}
