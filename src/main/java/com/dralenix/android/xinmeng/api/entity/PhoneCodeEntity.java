package com.dralenix.android.xinmeng.api.entity;

import java.util.List;

/** The area codes, as the data file lists them. */
public class PhoneCodeEntity {
    private List<ListData> list;

    public List<ListData> getList() {
        return list;
    }

    public static class ListData {
        /** The initial the list is sorted and indexed by. */
        private String letter;
        private String name;
        private String code;

        public String getLetter() {
            return letter;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
