package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

// Helper methods that encode and decode arrays of several bos structure types,
// in both plain and XML serializer forms.
public class bosArrays
{

//////////////////////////////////////////////
//
// In the following functions there are only arrays of Structs:
//
   public static void bosToolSetStArray(MatrixXMLSerializable xs, String tag, int depth, bosToolSetSt p[])
	 throws Exception
   {
      xs.encodeStart(tag,null,depth++);
      int len = p.length;
      xs.encodeInteger("count",depth,len);
      for (int cnt=0; cnt < len; cnt++)
         p[cnt].encode(xs,"element."+cnt,depth);
      xs.encodeEnd(tag,--depth);
   }

   public static bosIconMailSt[] bosIconMailStArray(MatrixSerializable s) throws Exception
   {
      int len = s.decodeInteger();
      bosIconMailSt result[] = new bosIconMailSt[len];
      for (int cnt=0; cnt < len; cnt++)
         result[cnt] = new bosIconMailSt(s);
      return result;
   }

   public static void bosIconMailStArray(MatrixSerializable s, bosIconMailSt v[]) throws Exception
   {
      int len = v.length;
      s.encodeInteger(len);
      for (int cnt=0; cnt < len; cnt++)
         v[cnt].encode(s);
   }

   public static bosIconMailSt[] bosIconMailStArray(MatrixXMLSerializable xs,String tag, int depth) throws Exception
   {
      xs.decodeStart(tag,depth++);
      int len = xs.decodeInteger("count",depth);
      bosIconMailSt result[] = new bosIconMailSt[len];
      for (int cnt=0; cnt < len; cnt++)
         result[cnt] = new bosIconMailSt(xs,"element."+cnt,depth);
      xs.decodeEnd(tag,--depth);
      return result;
   }

   public static void bosIconMailStArray(MatrixXMLSerializable xs, String tag, int depth, bosIconMailSt p[])
	 throws Exception
   {
      xs.encodeStart(tag,null,depth++);
      int len = p.length;
      xs.encodeInteger("count",depth,len);
      for (int cnt=0; cnt < len; cnt++)
         p[cnt].encode(xs,"element."+cnt,depth);
      xs.encodeEnd(tag,--depth);
   }

   public static bosTableSt[] bosTableStArray(MatrixSerializable s) throws Exception
   {
      int len = s.decodeInteger();
      bosTableSt result[] = new bosTableSt[len];
      for (int cnt=0; cnt < len; cnt++)
         result[cnt] = new bosTableSt(s);
      return result;
   }

   public static void bosTableStArray(MatrixSerializable s, bosTableSt v[]) throws Exception
   {
      int len = v.length;
      s.encodeInteger(len);
      for (int cnt=0; cnt < len; cnt++)
         v[cnt].encode(s);
   }

   public static bosTableSt[] bosTableStArray(MatrixXMLSerializable xs,String tag, int depth) throws Exception
   {
      xs.decodeStart(tag,depth++);
      int len = xs.decodeInteger("count",depth);
      bosTableSt result[] = new bosTableSt[len];
      for (int cnt=0; cnt < len; cnt++)
         result[cnt] = new bosTableSt(xs,"element."+cnt,depth);
      xs.decodeEnd(tag,--depth);
      return result;
   }

   public static void bosTableStArray(MatrixXMLSerializable xs, String tag, int depth, bosTableSt p[])
	 throws Exception
   {
      xs.encodeStart(tag,null,depth++);
      int len = p.length;
      xs.encodeInteger("count",depth,len);
      for (int cnt=0; cnt < len; cnt++)
         p[cnt].encode(xs,"element."+cnt,depth);
      xs.encodeEnd(tag,--depth);
   }

   public static bosVisualSt[] bosVisualStArray(MatrixSerializable s) throws Exception
   {
      int len = s.decodeInteger();
      bosVisualSt result[] = new bosVisualSt[len];
      for (int cnt=0; cnt < len; cnt++)
         result[cnt] = new bosVisualSt(s);
      return result;
   }

   public static void bosVisualStArray(MatrixSerializable s, bosVisualSt v[]) throws Exception
   {
      int len = v.length;
      s.encodeInteger(len);
      for (int cnt=0; cnt < len; cnt++)
         v[cnt].encode(s);
   }

   public static bosVisualSt[] bosVisualStArray(MatrixXMLSerializable xs,String tag, int depth) throws Exception
   {
      xs.decodeStart(tag,depth++);
      int len = xs.decodeInteger("count",depth);
      bosVisualSt result[] = new bosVisualSt[len];
      for (int cnt=0; cnt < len; cnt++)
         result[cnt] = new bosVisualSt(xs,"element."+cnt,depth);
      xs.decodeEnd(tag,--depth);
      return result;
   }

   public static void bosVisualStArray(MatrixXMLSerializable xs, String tag, int depth, bosVisualSt p[])
	 throws Exception
   {
      xs.encodeStart(tag,null,depth++);
      int len = p.length;
      xs.encodeInteger("count",depth,len);
      for (int cnt=0; cnt < len; cnt++)
         p[cnt].encode(xs,"element."+cnt,depth);
      xs.encodeEnd(tag,--depth);
   }

   public static bosRelInstanceSt[] bosRelInstanceStArray(MatrixSerializable s) throws Exception
   {
      int len = s.decodeInteger();
      bosRelInstanceSt result[] = new bosRelInstanceSt[len];
      for (int cnt=0; cnt < len; cnt++)
         result[cnt] = new bosRelInstanceSt(s);
      return result;
   }

   public static void bosRelInstanceStArray(MatrixSerializable s, bosRelInstanceSt v[]) throws Exception
   {
      int len = v.length;
      s.encodeInteger(len);
      for (int cnt=0; cnt < len; cnt++)
         v[cnt].encode(s);
   }

   public static bosRelInstanceSt[] bosRelInstanceStArray(MatrixXMLSerializable xs,String tag, int depth) throws Exception
   {
      xs.decodeStart(tag,depth++);
      int len = xs.decodeInteger("count",depth);
      bosRelInstanceSt result[] = new bosRelInstanceSt[len];
      for (int cnt=0; cnt < len; cnt++)
         result[cnt] = new bosRelInstanceSt(xs,"element."+cnt,depth);
      xs.decodeEnd(tag,--depth);
      return result;
   }

   public static void bosRelInstanceStArray(MatrixXMLSerializable xs, String tag, int depth, bosRelInstanceSt p[])
	 throws Exception
   {
      xs.encodeStart(tag,null,depth++);
      int len = p.length;
      xs.encodeInteger("count",depth,len);
      for (int cnt=0; cnt < len; cnt++)
         p[cnt].encode(xs,"element."+cnt,depth);
      xs.encodeEnd(tag,--depth);
   }

   public static bosInstanceAndTextSt[] bosInstanceAndTextStArray(MatrixSerializable s) throws Exception
   {
      int len = s.decodeInteger();
      bosInstanceAndTextSt result[] = new bosInstanceAndTextSt[len];
      for (int cnt=0; cnt < len; cnt++)
         result[cnt] = new bosInstanceAndTextSt(s);
      return result;
   }

   public static void bosInstanceAndTextStArray(MatrixSerializable s, bosInstanceAndTextSt v[]) throws Exception
   {
      int len = v.length;
      s.encodeInteger(len);
      for (int cnt=0; cnt < len; cnt++)
         v[cnt].encode(s);
   }

   public static bosInstanceAndTextSt[] bosInstanceAndTextStArray(MatrixXMLSerializable xs,String tag, int depth) throws Exception
   {
      xs.decodeStart(tag,depth++);
      int len = xs.decodeInteger("count",depth);
      bosInstanceAndTextSt result[] = new bosInstanceAndTextSt[len];
      for (int cnt=0; cnt < len; cnt++)
         result[cnt] = new bosInstanceAndTextSt(xs,"element."+cnt,depth);
      xs.decodeEnd(tag,--depth);
      return result;
   }

   public static void bosInstanceAndTextStArray(MatrixXMLSerializable xs, String tag, int depth, bosInstanceAndTextSt p[])
	 throws Exception
   {
      xs.encodeStart(tag,null,depth++);
      int len = p.length;
      xs.encodeInteger("count",depth,len);
      for (int cnt=0; cnt < len; cnt++)
         p[cnt].encode(xs,"element."+cnt,depth);
      xs.encodeEnd(tag,--depth);
   }

   public static bosInstanceAndBooleanSt[] bosInstanceAndBooleanStArray(MatrixSerializable s) throws Exception
   {
      int len = s.decodeInteger();
      bosInstanceAndBooleanSt result[] = new bosInstanceAndBooleanSt[len];
      for (int cnt=0; cnt < len; cnt++)
         result[cnt] = new bosInstanceAndBooleanSt(s);
      return result;
   }

   public static void bosInstanceAndBooleanStArray(MatrixSerializable s, bosInstanceAndBooleanSt v[]) throws Exception
   {
      int len = v.length;
      s.encodeInteger(len);
      for (int cnt=0; cnt < len; cnt++)
         v[cnt].encode(s);
   }

   public static bosInstanceAndBooleanSt[] bosInstanceAndBooleanStArray(MatrixXMLSerializable xs,String tag, int depth) throws Exception
   {
      xs.decodeStart(tag,depth++);
      int len = xs.decodeInteger("count",depth);
      bosInstanceAndBooleanSt result[] = new bosInstanceAndBooleanSt[len];
      for (int cnt=0; cnt < len; cnt++)
         result[cnt] = new bosInstanceAndBooleanSt(xs,"element."+cnt,depth);
      xs.decodeEnd(tag,--depth);
      return result;
   }

   public static void bosInstanceAndBooleanStArray(MatrixXMLSerializable xs, String tag, int depth, bosInstanceAndBooleanSt p[])
	 throws Exception
   {
      xs.encodeStart(tag,null,depth++);
      int len = p.length;
      xs.encodeInteger("count",depth,len);
      for (int cnt=0; cnt < len; cnt++)
         p[cnt].encode(xs,"element."+cnt,depth);
      xs.encodeEnd(tag,--depth);
   }

   public static bosInstanceAndFloatSt[] bosInstanceAndFloatStArray(MatrixSerializable s) throws Exception
   {
      int len = s.decodeInteger();
      bosInstanceAndFloatSt result[] = new bosInstanceAndFloatSt[len];
      for (int cnt=0; cnt < len; cnt++)
         result[cnt] = new bosInstanceAndFloatSt(s);
      return result;
   }

   public static void bosInstanceAndFloatStArray(MatrixSerializable s, bosInstanceAndFloatSt v[]) throws Exception
   {
      int len = v.length;
      s.encodeInteger(len);
      for (int cnt=0; cnt < len; cnt++)
         v[cnt].encode(s);
   }

   public static bosInstanceAndFloatSt[] bosInstanceAndFloatStArray(MatrixXMLSerializable xs,String tag, int depth) throws Exception
   {
      xs.decodeStart(tag,depth++);
      int len = xs.decodeInteger("count",depth);
      bosInstanceAndFloatSt result[] = new bosInstanceAndFloatSt[len];
      for (int cnt=0; cnt < len; cnt++)
         result[cnt] = new bosInstanceAndFloatSt(xs,"element."+cnt,depth);
      xs.decodeEnd(tag,--depth);
      return result;
   }

   public static void bosInstanceAndFloatStArray(MatrixXMLSerializable xs, String tag, int depth, bosInstanceAndFloatSt p[])
	 throws Exception
   {
      xs.encodeStart(tag,null,depth++);
      int len = p.length;
      xs.encodeInteger("count",depth,len);
      for (int cnt=0; cnt < len; cnt++)
         p[cnt].encode(xs,"element."+cnt,depth);
      xs.encodeEnd(tag,--depth);
   }

   public static bosInstanceAndCueSt[] bosInstanceAndCueStArray(MatrixSerializable s) throws Exception
   {
      int len = s.decodeInteger();
      bosInstanceAndCueSt result[] = new bosInstanceAndCueSt[len];
      for (int cnt=0; cnt < len; cnt++)
         result[cnt] = new bosInstanceAndCueSt(s);
      return result;
   }

   public static void bosInstanceAndCueStArray(MatrixSerializable s, bosInstanceAndCueSt v[]) throws Exception
   {
      int len = v.length;
      s.encodeInteger(len);
      for (int cnt=0; cnt < len; cnt++)
         v[cnt].encode(s);
   }

   public static bosInstanceAndCueSt[] bosInstanceAndCueStArray(MatrixXMLSerializable xs,String tag, int depth) throws Exception
   {
      xs.decodeStart(tag,depth++);
      int len = xs.decodeInteger("count",depth);
      bosInstanceAndCueSt result[] = new bosInstanceAndCueSt[len];
      for (int cnt=0; cnt < len; cnt++)
         result[cnt] = new bosInstanceAndCueSt(xs,"element."+cnt,depth);
      xs.decodeEnd(tag,--depth);
      return result;
   }

   public static void bosInstanceAndCueStArray(MatrixXMLSerializable xs, String tag, int depth, bosInstanceAndCueSt p[])
	 throws Exception
   {
      xs.encodeStart(tag,null,depth++);
      int len = p.length;
      xs.encodeInteger("count",depth,len);
      for (int cnt=0; cnt < len; cnt++)
         p[cnt].encode(xs,"element."+cnt,depth);
      xs.encodeEnd(tag,--depth);
   }

   public static bosInstanceAndVisualSt[] bosInstanceAndVisualStArray(MatrixSerializable s) throws Exception
   {
      int len = s.decodeInteger();
      bosInstanceAndVisualSt result[] = new bosInstanceAndVisualSt[len];
      for (int cnt=0; cnt < len; cnt++)
         result[cnt] = new bosInstanceAndVisualSt(s);
      return result;
   }

   public static void bosInstanceAndVisualStArray(MatrixSerializable s, bosInstanceAndVisualSt v[]) throws Exception
   {
      int len = v.length;
      s.encodeInteger(len);
      for (int cnt=0; cnt < len; cnt++)
         v[cnt].encode(s);
   }

   public static bosInstanceAndVisualSt[] bosInstanceAndVisualStArray(MatrixXMLSerializable xs,String tag, int depth) throws Exception
   {
      xs.decodeStart(tag,depth++);
      int len = xs.decodeInteger("count",depth);
      bosInstanceAndVisualSt result[] = new bosInstanceAndVisualSt[len];
      for (int cnt=0; cnt < len; cnt++)
         result[cnt] = new bosInstanceAndVisualSt(xs,"element."+cnt,depth);
      xs.decodeEnd(tag,--depth);
      return result;
   }

   public static void bosInstanceAndVisualStArray(MatrixXMLSerializable xs, String tag, int depth, bosInstanceAndVisualSt p[])
	 throws Exception
   {
      xs.encodeStart(tag,null,depth++);
      int len = p.length;
      xs.encodeInteger("count",depth,len);
      for (int cnt=0; cnt < len; cnt++)
         p[cnt].encode(xs,"element."+cnt,depth);
      xs.encodeEnd(tag,--depth);
   }

   public static bosCertificateSt[] bosCertificateStArray(MatrixSerializable s) throws Exception
   {
      int len = s.decodeInteger();
      bosCertificateSt result[] = new bosCertificateSt[len];
      for (int cnt=0; cnt < len; cnt++)
         result[cnt] = new bosCertificateSt(s);
      return result;
   }

   public static void bosCertificateStArray(MatrixSerializable s, bosCertificateSt v[]) throws Exception
   {
      int len = v.length;
      s.encodeInteger(len);
      for (int cnt=0; cnt < len; cnt++)
         v[cnt].encode(s);
   }

   public static bosCertificateSt[] bosCertificateStArray(MatrixXMLSerializable xs,String tag, int depth) throws Exception
   {
      xs.decodeStart(tag,depth++);
      int len = xs.decodeInteger("count",depth);
      bosCertificateSt result[] = new bosCertificateSt[len];
      for (int cnt=0; cnt < len; cnt++)
         result[cnt] = new bosCertificateSt(xs,"element."+cnt,depth);
      xs.decodeEnd(tag,--depth);
      return result;
   }

   public static void bosCertificateStArray(MatrixXMLSerializable xs, String tag, int depth, bosCertificateSt p[])
	 throws Exception
   {
      xs.encodeStart(tag,null,depth++);
      int len = p.length;
      xs.encodeInteger("count",depth,len);
      for (int cnt=0; cnt < len; cnt++)
         p[cnt].encode(xs,"element."+cnt,depth);
      xs.encodeEnd(tag,--depth);
   }

   public static bosSelectValueSt[] bosSelectValueStArray(MatrixSerializable s) throws Exception
   {
      int len = s.decodeInteger();
      bosSelectValueSt result[] = new bosSelectValueSt[len];
      for (int cnt=0; cnt < len; cnt++)
         result[cnt] = new bosSelectValueSt(s);
      return result;
   }

   public static void bosSelectValueStArray(MatrixSerializable s, bosSelectValueSt v[]) throws Exception
   {
      int len = v.length;
      s.encodeInteger(len);
      for (int cnt=0; cnt < len; cnt++)
         v[cnt].encode(s);
   }

   public static bosSelectValueSt[] bosSelectValueStArray(MatrixXMLSerializable xs,String tag, int depth) throws Exception
   {
      xs.decodeStart(tag,depth++);
      int len = xs.decodeInteger("count",depth);
      bosSelectValueSt result[] = new bosSelectValueSt[len];
      for (int cnt=0; cnt < len; cnt++)
         result[cnt] = new bosSelectValueSt(xs,"element."+cnt,depth);
      xs.decodeEnd(tag,--depth);
      return result;
   }

   public static void bosSelectValueStArray(MatrixXMLSerializable xs, String tag, int depth, bosSelectValueSt p[])
	 throws Exception
   {
      xs.encodeStart(tag,null,depth++);
      int len = p.length;
      xs.encodeInteger("count",depth,len);
      for (int cnt=0; cnt < len; cnt++)
         p[cnt].encode(xs,"element."+cnt,depth);
      xs.encodeEnd(tag,--depth);
   }

   public static bosSelectArraySt[] bosSelectArrayStArray(MatrixSerializable s) throws Exception
   {
      int len = s.decodeInteger();
      bosSelectArraySt result[] = new bosSelectArraySt[len];
      for (int cnt=0; cnt < len; cnt++)
         result[cnt] = new bosSelectArraySt(s);
      return result;
   }

   public static void bosSelectArrayStArray(MatrixSerializable s, bosSelectArraySt v[]) throws Exception
   {
      int len = v.length;
      s.encodeInteger(len);
      for (int cnt=0; cnt < len; cnt++)
         v[cnt].encode(s);
   }

   public static bosSelectArraySt[] bosSelectArrayStArray(MatrixXMLSerializable xs,String tag, int depth) throws Exception
   {
      xs.decodeStart(tag,depth++);
      int len = xs.decodeInteger("count",depth);
      bosSelectArraySt result[] = new bosSelectArraySt[len];
      for (int cnt=0; cnt < len; cnt++)
         result[cnt] = new bosSelectArraySt(xs,"element."+cnt,depth);
      xs.decodeEnd(tag,--depth);
      return result;
   }

   public static void bosSelectArrayStArray(MatrixXMLSerializable xs, String tag, int depth, bosSelectArraySt p[])
	 throws Exception
   {
      xs.encodeStart(tag,null,depth++);
      int len = p.length;
      xs.encodeInteger("count",depth,len);
      for (int cnt=0; cnt < len; cnt++)
         p[cnt].encode(xs,"element."+cnt,depth);
      xs.encodeEnd(tag,--depth);
   }

   public static bosSelectRelationSt[] bosSelectRelationStArray(MatrixSerializable s) throws Exception
   {
      int len = s.decodeInteger();
      bosSelectRelationSt result[] = new bosSelectRelationSt[len];
      for (int cnt=0; cnt < len; cnt++)
         result[cnt] = new bosSelectRelationSt(s);
      return result;
   }

   public static void bosSelectRelationStArray(MatrixSerializable s, bosSelectRelationSt v[]) throws Exception
   {
      int len = v.length;
      s.encodeInteger(len);
      for (int cnt=0; cnt < len; cnt++)
         v[cnt].encode(s);
   }

}
