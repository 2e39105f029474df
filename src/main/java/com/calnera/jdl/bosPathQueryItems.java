package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

/**
 * The types used to specify a query on the objects encountered during the
 * navigation on the business object graph.
 *
 */


public class bosPathQueryItems implements java.io.Serializable{

        /**
         * The values used to specify a key basing on which a specific query
         * is performed on the objects encountered during the
         * traversal of the business object graph.
         */
        public String[] items ; 

        /**
         * Leaves items null until set; encode passes that value to bosArrays unchanged.
         */
        public bosPathQueryItems(){}

        public bosPathQueryItems(String[] items){
                this.items = items;
        }
        /**
         * The whole array goes through bosArrays, and this class writes nothing of its own around
         * it.
         */
        public bosPathQueryItems(MatrixSerializable _ms) throws Exception {
                this.items = bosArrays.bosStringArray(_ms);
        }

        public void encode(MatrixSerializable _ms) throws Exception {
                bosArrays.bosStringArray(_ms, items);
        }

        /**
         * The tag name _a and depth _d go to bosArrays unchanged, with no start or end element
         * added here, unlike the other structures.
         */
        public bosPathQueryItems(MatrixXMLSerializable _ms, String _a, int _d) throws Exception {
                this.items = bosArrays.bosStringArray(_ms, _a,  _d);
        }

        public void encode(MatrixXMLSerializable _ms, String _a, int _d) throws Exception {
                bosArrays.bosStringArray(_ms, _a,  _d, items);
        }

}
