package com.lanvalor.wuche_shipper.home.send_goods.goods;

import java.io.Serializable;
import java.util.List;

/**
 * The goods picked in GoodsNameActivity: the big types (tag positions, codes and names joined
 * with commas) and, for each big type, its picked small types.
 */
public class SelectGoodsBean implements Serializable {
    private String goodsType;
    private String goodsTypeCode;
    private String goodsTypeName;
    private List<SmallType> smallTypes;

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getGoodsTypeCode() {
        return goodsTypeCode;
    }

    public void setGoodsTypeCode(String goodsTypeCode) {
        this.goodsTypeCode = goodsTypeCode;
    }

    public String getGoodsTypeName() {
        return goodsTypeName;
    }

    public void setGoodsTypeName(String goodsTypeName) {
        this.goodsTypeName = goodsTypeName;
    }

    public List<SmallType> getSmallTypes() {
        return smallTypes;
    }

    public void setSmallTypes(List<SmallType> smallTypes) {
        this.smallTypes = smallTypes;
    }

    /** The small types picked under one big type: positions, codes and names joined with commas. */
    public static class SmallType implements Serializable {
        private String smallType;
        private String smallTypeCode;
        private String smallTypeName;

        public SmallType(String smallType, String smallTypeCode, String smallTypeName) {
            this.smallType = smallType;
            this.smallTypeCode = smallTypeCode;
            this.smallTypeName = smallTypeName;
        }

        public String getSmallType() {
            return smallType;
        }

        public String getSmallTypeCode() {
            return smallTypeCode;
        }

        public String getSmallTypeName() {
            return smallTypeName;
        }
    }
}
