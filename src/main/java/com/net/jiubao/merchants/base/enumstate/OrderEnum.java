/*
 * Defines integer codes for merchant actions on an order and for order states. Each enum has a
 * linear lookup from a code back to its constant, which returns null when nothing matches.
 */
package com.net.jiubao.merchants.base.enumstate;

import java.io.Serializable;

public class OrderEnum {
    public enum Opt implements Serializable {
        AGREE_REFUND(0),
        REFUSE_REFUND(1),
        AGREE_REFUND_AND_RETURN_WARE(2),
        REFUSE_REFUND_AND_RETURN_WARE(3),
        SHIP(4),
        SHIPPING(5),
        CANCELSHIPPING(6);

        private int value;

        Opt(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
        /**
         * For example, 4 returns SHIP and 7 returns null, since Opt codes only run 0 to 6.
         */
        public static Opt getStateEnum(int value) {
            for (Opt opt : Opt.values()) {
                if (opt.value() == value) {
                    return opt;
                }
            }
            return null;
        }
    }

    public enum State implements Serializable {
        /**
         * ALL holds code 0 and names no single order state; the real states run 1 to 8.
         */
        ALL(0),//全部
        UN_PAY(1),//待付款
        PAY(2),//待发货
        SHIP(3),//待收货
        RECEIPT(4),//待评价
        EVALUATION(5),//评价完成
        CLOSED(6),//已关闭
        REFUNDING(7),//退货中
        REFUND_COMPLETE(8);//已退货

        private int value;

        State(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }

        /**
         * Uses the same scan as Opt: 3 gives State.SHIP. Opt.SHIP has code 4, so the two code sets
         * must not be mixed.
         */
        public static State getStateEnum(int value) {
            for (State state : State.values()) {
                if (state.value() == value) {
                    return state;
                }
            }
            return null;
        }
    }
}
