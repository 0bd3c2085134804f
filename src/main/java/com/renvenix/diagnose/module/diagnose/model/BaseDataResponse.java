package com.renvenix.diagnose.module.diagnose.model;

import com.renvenix.diagnose.module.base.BaseResponse;

/** The answer to a black-box upload: the record's id and its share address. */
public class BaseDataResponse extends BaseResponse {
    private RecordData data;

    public RecordData getData() {
        return data;
    }

    public void setData(RecordData data) {
        this.data = data;
    }

    public static class RecordData {
        private String black_box_record_id;
        private String url;

        public String getBlack_box_record_id() {
            return black_box_record_id;
        }

        public String getUrl() {
            return url;
        }
    }
}
