/*
 * Screens user-entered text such as nicknames for banned content. findKeyWords first looks for an
 * exact match in the LitePal table of LlegalKeyWordsBean, and when none is found asks
 * checkNickName whether the digits in the text form a mobile number. The two return values run in
 * opposite senses: findKeyWords returns true when the text is banned, checkNickName returns true
 * when the text is acceptable.
 */
package com.net.jiubao.merchants.base.utils.other;

import com.blankj.utilcode.util.ObjectUtils;
import com.net.jiubao.merchants.base.bean.LlegalKeyWordsBean;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.litepal.LitePal;

/**
 * 非法关键词
 */
public class LlegalKeyWordsUtils {

    public static boolean findKeyWords(String findWords) {
        // The match is on the whole text equal to a stored name, not on words it contains.
        List<LlegalKeyWordsBean> findAll = LitePal.where(" name = ?  ", findWords).find(LlegalKeyWordsBean.class);
        if (ObjectUtils.isNotEmpty(findAll) && findAll.size() > 0) {
            return true;
        } else {
            // The negation turns checkNickName's acceptable result into not-found.
            return !LlegalKeyWordsUtils.checkNickName(findWords);
        }
    }


    //校验是否包含手机号，包含时返回false
    public static boolean checkNickName(String nickName) {
        String regEx = "[^0-9]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(nickName.trim());
        // All non-digits are removed and the remaining digits joined, e.g. "call 139-1234-5678"
        // becomes "13912345678".
        String data = m.replaceAll("");
        //不足11位
        if (data.length() < 11) {
            // Fewer or more than 11 digits are accepted without checking the patterns.
            return true;
        } else if (data.length() > 11) {//超过11位
            return true;
        } else {//等于11位匹配正则
            char[] datas = data.toCharArray();
            ArrayList<String> telList = new ArrayList<>();
            // Each window of 11 digits is collected; with exactly 11 digits only the window
            // starting at index 0 is complete.
            for (int i = 0; i < datas.length; i++) {
                StringBuilder stringBuilder = new StringBuilder();
                for (int j = 0; j < 11; j++) {
                    if (i + j < datas.length) {
                        stringBuilder.append(datas[i + j]);
                    }
                }
                if (stringBuilder.length() == 11) {
                    telList.add(stringBuilder.toString());
                }
            }
            List<String> regexList = new ArrayList<>();
            regexList.add("^1(3[0-9]|5[0-35-9]|8[025-9])\\d{8}$");
            regexList.add("^1(34[0-8]|(3[5-9]|5[017-9]|8[2378])\\d)\\d{7}$");
            regexList.add("^1(3[0-2]|5[256]|8[56])\\d{8}$");
            regexList.add("^1((33|53|8[019])[0-9]|349)\\d{7}$");
            // Any window matching any of the four patterns rejects the text, e.g. "13912345678"
            // matches the first pattern, so checkNickName returns false and findKeyWords returns
            // true.
            for (String s : telList) {
                for (String reg : regexList) {
                    if (Pattern.compile(reg).matcher(s).matches()) {
                        return false;
                    }
                }
            }
            return true;
        }
    }

}
