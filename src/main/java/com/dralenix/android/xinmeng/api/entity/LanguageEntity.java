package com.dralenix.android.xinmeng.api.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import java.io.Serializable;

/** A translation language: label is shown, value is the target sent to the translate call. */
@Entity
public class LanguageEntity implements Serializable {
    @Id(autoincrement = true)
    private Long id;
    private String label;
    private String value;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
