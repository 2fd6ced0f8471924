/*
 * Wraps fastjson to turn JSON into beans and back, and uses reflection to read, write and copy
 * fields. parseB2B copies one object into another: it snapshots the source's fields into a map
 * with PO2Map, converts each value by the target field's type, and recurses into nested app
 * classes built through getObjByClass. parseBList2BList instead goes through JSON text,
 * serialising with Bean2Str and reparsing with parseList. Most reflection helpers log failures
 * through KLog and return an empty string or null instead of throwing; map2PO lets exceptions
 * propagate.
 */
package com.brirenor.mw.myapplication.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.brirenor.mw.myapplication.base.MyOnClick;
import com.brirenor.mw.myapplication.reponse.NameAndValue;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * json解析工具的封装，根据业务使用方法，不设置很多方法
 */
public class JsonUtils {

    //单个json解析成bean实体
    public static <T> T parse(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    //多个json解析成bean实体
    public static <T> List<T> parseList(String json, Class<T> clazz) {
        // Empty input returns a new empty list instead of reaching fastjson.
        boolean aEmpty = ZzTool.isEmpty(json);
        if (aEmpty) {
            List<T> list = new ArrayList<>();
            return list;
        }

        List<T> list = JSON.parseArray(json, clazz);
        return list;
    }

    public static void parseB2B(Object obj1, Object obj2) {
        // getDeclaredFields covers only the class itself, so inherited fields are neither read
        // from obj1 nor written into obj2.
        Map<String, Object> po2Map = PO2Map(obj1); //PO to Map

        Field[] declaredFields = obj2.getClass().getDeclaredFields();

        //对于每个包含的属性
        for (Field field : declaredFields) {
            field.setAccessible(true);
            String type = field.getName();
            Class<?> type1 = field.getType();
            try {
                //类型格式不同，用类型名字匹配不同的处理方法
                List<NameAndValue> list = new ArrayList<>();

                // Converters are matched against Class.toString() of the field type, which gives
                // int for the primitive and class java.lang.String or interface java.util.List for
                // reference types.
                list.add(new NameAndValue("int", new MyOnClick.getObject() {
                    @Override
                    public Object initView(Object first) {
                        // Values are converted through their string form, so a missing source
                        // value becomes the text null before parsing, and a String field receives
                        // the four characters null.
                        Integer integer = ZzTool.parseInt("" + first);
                        return integer;
                    }
                }));
                list.add(new NameAndValue("class java.lang.String", new MyOnClick.getObject() {
                    @Override
                    public Object initView(Object first) {
                        return "" + first;
                    }
                }));
                list.add(new NameAndValue("class long", new MyOnClick.getObject() {
                    @Override
                    public Object initView(Object first) {
                        long aLong = ZzTool.parseLong("" + first);
                        return aLong;
                    }
                }));
                list.add(new NameAndValue("long", new MyOnClick.getObject() {
                    @Override
                    public Object initView(Object first) {
                        long aLong = ZzTool.parseLong("" + first);
                        return aLong;
                    }
                }));
                // A List field always gets a new empty list, and the source's elements are not
                // copied.
                list.add(new NameAndValue("interface java.util.List", new MyOnClick.getObject() {
                    @Override
                    public Object initView(Object first) {
                        //实际不要进来
                        List<Object> list = new ArrayList<>();
                        return list;
                    }
                }));
                // An Object field receives the source reference itself, so both objects then share
                // that value.
                list.add(new NameAndValue("class java.lang.Object", new MyOnClick.getObject() {
                    @Override
                    public Object initView(Object first) {
                        return first;
                    }
                }));

                // The source value is matched by field name; a name missing from the source gives
                // null.
                Object o = po2Map.get(type);
                String string = type1.toString();

                boolean flag = false;
                for (int i = 0; i < list.size(); i++) {
                    NameAndValue nameAndValue = list.get(i);
                    String name = nameAndValue.getName();
                    if (name.equals(string)) {
                        //填入对应类型的结果
                        Object initView = nameAndValue.getMll().initView(o);
                        field.set(obj2, initView);
                        flag = true;
                    }
                }

                // An unmatched type inside the app package is instantiated by name after the class
                // prefix is stripped. It is filled recursively only when the source has a value,
                // so a null source field still leaves a fresh default instance in the target, or
                // null if construction failed. Any other unmatched field is logged and left
                // unchanged.
                if (flag == false) {
                    //以上都没有，则看看自定义类
                    if (string.contains("com.brirenor.mw.myapplication")) {
                        //去掉 class 前缀，否则forName报错
                        string = string.replace("class ", "");
                        Object objByClass = getObjByClass(string);

                        if (o != null) {
                            //递归
                            parseB2B(o, objByClass);
                        }
                        field.set(obj2, objByClass);
                        continue;
                    } else {
                        if ("$change".equals(type)) {
                            continue;
                        } else {
                            KLog.log("没有处理的类型type", string, "字段名", type);
                        }
                    }
                }

            } catch (Exception e) {
                // A failure on one field is logged and copying continues with the next field.
                KLog.log(e);
            }
        }
    }

    /**
     * The conversion goes through JSON, so fastjson's serialisation and parsing rules decide which
     * properties carry over.
     */
    public static <T> List<T> parseBList2BList(Object obj1, Class<T> clazz) {
        //1. 组装 取出字段
        String json = Bean2Str(obj1);

        //2. 组装 组合业务实体
        List<T> list = parseList(json, clazz);

        return list;
    }

    public static String getBeanV(Object t, String field) {
        // An empty string is returned for an empty field name and for any failure, including a
        // null field value, so callers cannot tell a missing value from an empty one.
        if (TextUtils.isEmpty(field)) {
            return "";
        }
        try {
            String ss = "";
            Class<?> c = t.getClass();
            Field id = c.getDeclaredField(field);
            id.setAccessible(true);
            Object o1 = id.get(t);
            ss = o1.toString();
            return ss;
        } catch (Exception e) {
            KLog.log("", "反射异常", "");
            return "";
        }
    }

    //通过字节码对象创建对象：必须包含无参构造器
    public static Object getObjByClass(String clazz) {
        // Class.newInstance needs an accessible no-argument constructor; any failure is logged and
        // yields null.
        try {
            Class<?> LoginObject = Class.forName(clazz);
            return LoginObject.newInstance();
        } catch (Exception e) {
            KLog.log(e, "构造方法错误", clazz);
        }

        return null;
    }

    //通过字节码对象创建对象：必须包含Context参数的构造器
    public static Object getObjByClass(String clazz, Context context) {
        try {
            Class<?> LoginObject = Class.forName(clazz);
            // getConstructor finds only a public constructor whose single parameter is exactly
            // Context.
            Constructor<?> constructor = LoginObject.getConstructor(Context.class);
            Object o =  constructor.newInstance(context);
            return o;
        } catch (Exception e) {
            KLog.log(e, "构造方法错误", clazz);
        }

        return null;
    }

    public static void setBeanV(Object t, String field, String value) {
        try {
            Class<?> c = t.getClass();
            Field id = c.getDeclaredField(field);
            id.setAccessible(true);
            // Setting a field whose type cannot hold a String throws IllegalArgumentException,
            // which is caught and only logged.
            id.set(t, value);
        } catch (Exception e) {
            KLog.log("", "反射异常", "");
        }
    }

    public static String Bean2Str(Object obj) {
        String s = JSON.toJSONString(obj);
        return s;
    }

    // 任意的对象转换成map的对象
    public static Map<String, Object> PO2Map(Object obj) {
        Map<String, Object> map = new HashMap<String, Object>();
        //1. 获得所有字段
        Class<? extends Object> clazz = obj.getClass();

        //2. 取出每个字段，set到map
        Field[] declaredFields = clazz.getDeclaredFields();
        // Static fields of the class are included as well; a field that cannot be read is still
        // stored, with a null value.
        for (Field field : declaredFields) {
            field.setAccessible(true);
            String name = field.getName();

            try {
                Object value = field.get(obj);
                map.put(name, value);
            } catch (IllegalAccessException e) {
                KLog.log(e);
                map.put(name, null);
            }
        }

        return map;
    }

    // map转换成对象：字段名大写后与key相同的字段被赋值
    public static Object map2PO(Map<String, Object> map, Object propertyObj) throws Exception {

        // A field is set only when its name upper-cased equals the key exactly. For example, field
        // userId matches key USERID but not userId. Static and final fields are skipped. An empty
        // key never matches because field names are never empty. A type mismatch in set throws out
        // of the method.
        if (!map.isEmpty()) {
            // 获得key
            for (String key : map.keySet()) {
                Object val = "";
                if (key.isEmpty()) {
                } else {
                    val = map.get(key);
                }
                Field[] field = propertyObj.getClass().getDeclaredFields();
                for (Field fd : field) {
                    if (Modifier.isStatic(fd.getModifiers()) || Modifier.isFinal(fd.getModifiers())) {
                        continue;
                    }

                    if (fd.getName().toUpperCase().equals(key)) {
                        fd.setAccessible(true);
                        fd.set(propertyObj, val);
                    }
                }
            }
        }
        return propertyObj;
    }

    //返回某个字段
    public static String getJson(String objString, String key) {
        Map<String, Object> maps = JSON.parseObject(objString, new TypeReference<Map<String, Object>>() {
        });
        // A null parse result or an absent key becomes the string null, not an empty string or a
        // Java null.
        Object object = maps == null ? null : maps.get(key);
        String s = "" + object;
        return s;
    }
}
