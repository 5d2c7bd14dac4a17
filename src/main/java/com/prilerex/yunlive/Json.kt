/*
 * Holds fixed JSON texts as top-level String values: a province-to-city tree, a flat province
 * list, one page of album types, one album detail and one photo list page. Nothing here parses
 * them, and each is a plain String left for its reader to turn into objects. The two region texts
 * share one record shape: code, name, parent_code and full_name, all JSON strings. Their province
 * records match in code, name, full_name and order. The album texts link through
 * photo_gallery_type_id, and the detail's city attribute carries a code found in cityJson. In
 * these raw strings a "$" followed by a name would become a Kotlin template.
 */
package com.prilerex.yunlive

/**
 * Top-level JSON array of 34 objects, each pairing one province record with its cityList. Each
 * city's parent_code equals its province's code, and every province has parent_code "1". To get a
 * province's cities, match province.code as text and read that object's cityList: "130000" yields
 * 11 records, from "130100" to "131100". name cannot be derived from full_name: "湖北省恩施" goes with
 * "恩施土家族苗族自治州", and Hong Kong and Macau names use traditional characters, so look records up by
 * code. Lists are not strictly ascending (the "650000" list opens with "652900"), so scan them
 * rather than binary search. The leading newline, indentation and trailing space are JSON
 * whitespace.
 */
val cityJson = """
   [
    {
        "cityList": [
            {
                "code": "110100",
                "full_name": "北京北京市",
                "name": "北京市",
                "parent_code": "110000"
            },
            {
                "code": "110200",
                "full_name": "北京北京郊县",
                "name": "北京郊县",
                "parent_code": "110000"
            }
        ],
        "province": {
            "code": "110000",
            "full_name": "北京",
            "name": "北京市",
            "parent_code": "1"
        }
    },
    {
        "cityList": [
            {
                "code": "120100",
                "full_name": "天津天津市",
                "name": "天津市",
                "parent_code": "120000"
            },
            {
                "code": "120200",
                "full_name": "天津天津郊县",
                "name": "天津市郊县",
                "parent_code": "120000"
            }
        ],
        "province": {
            "code": "120000",
            "full_name": "天津",
            "name": "天津市",
            "parent_code": "1"
        }
    },
    {
        "cityList": [
            {
                "code": "130100",
                "full_name": "河北省石家庄市",
                "name": "石家庄市",
                "parent_code": "130000"
            },
            {
                "code": "130200",
                "full_name": "河北省唐山市",
                "name": "唐山市",
                "parent_code": "130000"
            },
            {
                "code": "130300",
                "full_name": "河北省秦皇岛市",
                "name": "秦皇岛市",
                "parent_code": "130000"
            },
            {
                "code": "130400",
                "full_name": "河北省邯郸市",
                "name": "邯郸市",
                "parent_code": "130000"
            },
            {
                "code": "130500",
                "full_name": "河北省邢台市",
                "name": "邢台市",
                "parent_code": "130000"
            },
            {
                "code": "130600",
                "full_name": "河北省保定市",
                "name": "保定市",
                "parent_code": "130000"
            },
            {
                "code": "130700",
                "full_name": "河北省张家口市",
                "name": "张家口市",
                "parent_code": "130000"
            },
            {
                "code": "130800",
                "full_name": "河北省承德市",
                "name": "承德市",
                "parent_code": "130000"
            },
            {
                "code": "130900",
                "full_name": "河北省沧州市",
                "name": "沧州市",
                "parent_code": "130000"
            },
            {
                "code": "131000",
                "full_name": "河北省廊坊市",
                "name": "廊坊市",
                "parent_code": "130000"
            },
            {
                "code": "131100",
                "full_name": "河北省衡水市",
                "name": "衡水市",
                "parent_code": "130000"
            }
        ],
        "province": {
            "code": "130000",
            "full_name": "河北省",
            "name": "河北省",
            "parent_code": "1"
        }
    },
    {
        "cityList": [
            {
                "code": "140100",
                "full_name": "山西省太原市",
                "name": "太原市",
                "parent_code": "140000"
            },
            {
                "code": "140200",
                "full_name": "山西省大同市",
                "name": "大同市",
                "parent_code": "140000"
            },
            {
                "code": "140300",
                "full_name": "山西省阳泉市",
                "name": "阳泉市",
                "parent_code": "140000"
            },
            {
                "code": "140400",
                "full_name": "山西省长治市",
                "name": "长治市",
                "parent_code": "140000"
            },
            {
                "code": "140500",
                "full_name": "山西省晋城市",
                "name": "晋城市",
                "parent_code": "140000"
            },
            {
                "code": "140600",
                "full_name": "山西省朔州市",
                "name": "朔州市",
                "parent_code": "140000"
            },
            {
                "code": "140700",
                "full_name": "山西省晋中市",
                "name": "晋中市",
                "parent_code": "140000"
            },
            {
                "code": "140800",
                "full_name": "山西省运城市",
                "name": "运城市",
                "parent_code": "140000"
            },
            {
                "code": "140900",
                "full_name": "山西省忻州市",
                "name": "忻州市",
                "parent_code": "140000"
            },
            {
                "code": "141000",
                "full_name": "山西省临汾市",
                "name": "临汾市",
                "parent_code": "140000"
            },
            {
                "code": "141100",
                "full_name": "山西省吕梁市",
                "name": "吕梁市",
                "parent_code": "140000"
            },
            {
                "code": "149900",
                "full_name": "山西省山西转型综合改革示范区",
                "name": "山西转型综合改革示范区",
                "parent_code": "140000"
            }
        ],
        "province": {
            "code": "140000",
            "full_name": "山西省",
            "name": "山西省",
            "parent_code": "1"
        }
    },
    {
        "cityList": [
            {
                "code": "150100",
                "full_name": "内蒙古自治区呼和浩特市",
                "name": "呼和浩特市",
                "parent_code": "150000"
            },
            {
                "code": "150200",
                "full_name": "内蒙古自治区包头市",
                "name": "包头市",
                "parent_code": "150000"
            },
            {
                "code": "150300",
                "full_name": "内蒙古自治区乌海市",
                "name": "乌海市",
                "parent_code": "150000"
            },
            {
                "code": "150400",
                "full_name": "内蒙古自治区赤峰市",
                "name": "赤峰市",
                "parent_code": "150000"
            },
            {
                "code": "150500",
                "full_name": "内蒙古自治区通辽市",
                "name": "通辽市",
                "parent_code": "150000"
            },
            {
                "code": "150600",
                "full_name": "内蒙古自治区鄂尔多斯市",
                "name": "鄂尔多斯市",
                "parent_code": "150000"
            },
            {
                "code": "150700",
                "full_name": "内蒙古自治区呼伦贝尔市",
                "name": "呼伦贝尔市",
                "parent_code": "150000"
            },
            {
                "code": "150800",
                "full_name": "内蒙古自治区巴彦淖尔市",
                "name": "巴彦淖尔市",
                "parent_code": "150000"
            },
            {
                "code": "150900",
                "full_name": "内蒙古自治区乌兰察布市",
                "name": "乌兰察布市",
                "parent_code": "150000"
            },
            {
                "code": "152200",
                "full_name": "内蒙古自治区兴安盟",
                "name": "兴安盟",
                "parent_code": "150000"
            },
            {
                "code": "152500",
                "full_name": "内蒙古自治区锡林郭勒盟",
                "name": "锡林郭勒盟",
                "parent_code": "150000"
            },
            {
                "code": "152900",
                "full_name": "内蒙古自治区阿拉善盟",
                "name": "阿拉善盟",
                "parent_code": "150000"
            }
        ],
        "province": {
            "code": "150000",
            "full_name": "内蒙古自治区",
            "name": "内蒙古自治区",
            "parent_code": "1"
        }
    },
    {
        "cityList": [
            {
                "code": "210100",
                "full_name": "辽宁省沈阳市",
                "name": "沈阳市",
                "parent_code": "210000"
            },
            {
                "code": "210200",
                "full_name": "辽宁省大连市",
                "name": "大连市",
                "parent_code": "210000"
            },
            {
                "code": "210300",
                "full_name": "辽宁省鞍山市",
                "name": "鞍山市",
                "parent_code": "210000"
            },
            {
                "code": "210400",
                "full_name": "辽宁省抚顺市",
                "name": "抚顺市",
                "parent_code": "210000"
            },
            {
                "code": "210500",
                "full_name": "辽宁省本溪市",
                "name": "本溪市",
                "parent_code": "210000"
            },
            {
                "code": "210600",
                "full_name": "辽宁省丹东市",
                "name": "丹东市",
                "parent_code": "210000"
            },
            {
                "code": "210700",
                "full_name": "辽宁省锦州市",
                "name": "锦州市",
                "parent_code": "210000"
            },
            {
                "code": "210800",
                "full_name": "辽宁省营口市",
                "name": "营口市",
                "parent_code": "210000"
            },
            {
                "code": "210900",
                "full_name": "辽宁省阜新市",
                "name": "阜新市",
                "parent_code": "210000"
            },
            {
                "code": "211000",
                "full_name": "辽宁省辽阳市",
                "name": "辽阳市",
                "parent_code": "210000"
            },
            {
                "code": "211100",
                "full_name": "辽宁省盘锦市",
                "name": "盘锦市",
                "parent_code": "210000"
            },
            {
                "code": "211200",
                "full_name": "辽宁省铁岭市",
                "name": "铁岭市",
                "parent_code": "210000"
            },
            {
                "code": "211300",
                "full_name": "辽宁省朝阳市",
                "name": "朝阳市",
                "parent_code": "210000"
            },
            {
                "code": "211400",
                "full_name": "辽宁省葫芦岛市",
                "name": "葫芦岛市",
                "parent_code": "210000"
            }
        ],
        "province": {
            "code": "210000",
            "full_name": "辽宁省",
            "name": "辽宁省",
            "parent_code": "1"
        }
    },
    {
        "cityList": [
            {
                "code": "220100",
                "full_name": "吉林省长春市",
                "name": "长春市",
                "parent_code": "220000"
            },
            {
                "code": "220200",
                "full_name": "吉林省吉林市",
                "name": "吉林市",
                "parent_code": "220000"
            },
            {
                "code": "220300",
                "full_name": "吉林省四平市",
                "name": "四平市",
                "parent_code": "220000"
            },
            {
                "code": "220400",
                "full_name": "吉林省辽源市",
                "name": "辽源市",
                "parent_code": "220000"
            },
            {
                "code": "220500",
                "full_name": "吉林省通化市",
                "name": "通化市",
                "parent_code": "220000"
            },
            {
                "code": "220600",
                "full_name": "吉林省白山市",
                "name": "白山市",
                "parent_code": "220000"
            },
            {
                "code": "220700",
                "full_name": "吉林省松原市",
                "name": "松原市",
                "parent_code": "220000"
            },
            {
                "code": "220800",
                "full_name": "吉林省白城市",
                "name": "白城市",
                "parent_code": "220000"
            },
            {
                "code": "222400",
                "full_name": "吉林省延边市",
                "name": "延边朝鲜族自治州",
                "parent_code": "220000"
            },
            {
                "code": "220500",
                "full_name": "吉林省通化市",
                "name": "通化市",
                "parent_code": "220000"
            }
        ],
        "province": {
            "code": "220000",
            "full_name": "吉林省",
            "name": "吉林省",
            "parent_code": "1"
        }
    },
    {
        "cityList": [
            {
                "code": "230100",
                "full_name": "黑龙江省哈尔滨市",
                "name": "哈尔滨市",
                "parent_code": "230000"
            },
            {
                "code": "230200",
                "full_name": "黑龙江省齐齐哈尔市",
                "name": "齐齐哈尔市",
                "parent_code": "230000"
            },
            {
                "code": "230300",
                "full_name": "黑龙江省鸡西市",
                "name": "鸡西市",
                "parent_code": "230000"
            },
            {
                "code": "230400",
                "full_name": "黑龙江省鹤岗市",
                "name": "鹤岗市",
                "parent_code": "230000"
            },
            {
                "code": "230500",
                "full_name": "黑龙江省双鸭山市",
                "name": "双鸭山市",
                "parent_code": "230000"
            },
            {
                "code": "230600",
                "full_name": "黑龙江省大庆市",
                "name": "大庆市",
                "parent_code": "230000"
            },
            {
                "code": "230700",
                "full_name": "黑龙江省伊春市",
                "name": "伊春市",
                "parent_code": "230000"
            },
            {
                "code": "230800",
                "full_name": "黑龙江省佳木斯市",
                "name": "佳木斯市",
                "parent_code": "230000"
            },
            {
                "code": "230900",
                "full_name": "黑龙江省七台河市",
                "name": "七台河市",
                "parent_code": "230000"
            },
            {
                "code": "231000",
                "full_name": "黑龙江省牡丹江市",
                "name": "牡丹江市",
                "parent_code": "230000"
            },
            {
                "code": "231100",
                "full_name": "黑龙江省黑河市",
                "name": "黑河市",
                "parent_code": "230000"
            },
            {
                "code": "231200",
                "full_name": "黑龙江省绥化市",
                "name": "绥化市",
                "parent_code": "230000"
            },
            {
                "code": "232700",
                "full_name": "黑龙江省大兴安岭地区",
                "name": "大兴安岭地区",
                "parent_code": "230000"
            }
        ],
        "province": {
            "code": "230000",
            "full_name": "黑龙江省",
            "name": "黑龙江省",
            "parent_code": "1"
        }
    },
    {
        "cityList": [
            {
                "code": "310100",
                "full_name": "上海上海市",
                "name": "上海市",
                "parent_code": "310000"
            },
            {
                "code": "310200",
                "full_name": "上海上海郊县",
                "name": "上海市郊县",
                "parent_code": "310000"
            }
        ],
        "province": {
            "code": "310000",
            "full_name": "上海",
            "name": "上海市",
            "parent_code": "1"
        }
    },
    {
        "cityList": [
            {
                "code": "320100",
                "full_name": "江苏省南京市",
                "name": "南京市",
                "parent_code": "320000"
            },
            {
                "code": "320200",
                "full_name": "江苏省无锡市",
                "name": "无锡市",
                "parent_code": "320000"
            },
            {
                "code": "320300",
                "full_name": "江苏省徐州市",
                "name": "徐州市",
                "parent_code": "320000"
            },
            {
                "code": "320400",
                "full_name": "江苏省常州市",
                "name": "常州市",
                "parent_code": "320000"
            },
            {
                "code": "320500",
                "full_name": "江苏省苏州市",
                "name": "苏州市",
                "parent_code": "320000"
            },
            {
                "code": "320600",
                "full_name": "江苏省南通市",
                "name": "南通市",
                "parent_code": "320000"
            },
            {
                "code": "320700",
                "full_name": "江苏省连云港市",
                "name": "连云港市",
                "parent_code": "320000"
            },
            {
                "code": "320800",
                "full_name": "江苏省淮安市",
                "name": "淮安市",
                "parent_code": "320000"
            },
            {
                "code": "320900",
                "full_name": "江苏省盐城市",
                "name": "盐城市",
                "parent_code": "320000"
            },
            {
                "code": "321000",
                "full_name": "江苏省扬州市",
                "name": "扬州市",
                "parent_code": "320000"
            },
            {
                "code": "321100",
                "full_name": "江苏省镇江市",
                "name": "镇江市",
                "parent_code": "320000"
            },
            {
                "code": "321200",
                "full_name": "江苏省泰州市",
                "name": "泰州市",
                "parent_code": "320000"
            },
            {
                "code": "321300",
                "full_name": "江苏省宿迁市",
                "name": "宿迁市",
                "parent_code": "320000"
            }
        ],
        "province": {
            "code": "320000",
            "full_name": "江苏省",
            "name": "江苏省",
            "parent_code": "1"
        }
    },
    {
        "cityList": [
            {
                "code": "330100",
                "full_name": "浙江省杭州市",
                "name": "杭州市",
                "parent_code": "330000"
            },
            {
                "code": "330200",
                "full_name": "浙江省宁波市",
                "name": "宁波市",
                "parent_code": "330000"
            },
            {
                "code": "330300",
                "full_name": "浙江省温州市",
                "name": "温州市",
                "parent_code": "330000"
            },
            {
                "code": "330400",
                "full_name": "浙江省嘉兴市",
                "name": "嘉兴市",
                "parent_code": "330000"
            },
            {
                "code": "330500",
                "full_name": "浙江省湖州市",
                "name": "湖州市",
                "parent_code": "330000"
            },
            {
                "code": "330600",
                "full_name": "浙江省绍兴市",
                "name": "绍兴市",
                "parent_code": "330000"
            },
            {
                "code": "330700",
                "full_name": "浙江省金华市",
                "name": "金华市",
                "parent_code": "330000"
            },
            {
                "code": "330800",
                "full_name": "浙江省衢州市",
                "name": "衢州市",
                "parent_code": "330000"
            },
            {
                "code": "330900",
                "full_name": "浙江省舟山市",
                "name": "舟山市",
                "parent_code": "330000"
            },
            {
                "code": "331000",
                "full_name": "浙江省台州市",
                "name": "台州市",
                "parent_code": "330000"
            },
            {
                "code": "331100",
                "full_name": "浙江省丽水市",
                "name": "丽水市",
                "parent_code": "330000"
            }
        ],
        "province": {
            "code": "330000",
            "full_name": "浙江省",
            "name": "浙江省",
            "parent_code": "1"
        }
    },
    {
        "cityList": [
            {
                "code": "340100",
                "full_name": "安徽省合肥市",
                "name": "合肥市",
                "parent_code": "340000"
            },
            {
                "code": "340200",
                "full_name": "安徽省芜湖市",
                "name": "芜湖市",
                "parent_code": "340000"
            },
            {
                "code": "340300",
                "full_name": "安徽省蚌埠市",
                "name": "蚌埠市",
                "parent_code": "340000"
            },
            {
                "code": "340400",
                "full_name": "安徽省淮南市",
                "name": "淮南市",
                "parent_code": "340000"
            },
            {
                "code": "340500",
                "full_name": "安徽省马鞍山市",
                "name": "马鞍山市",
                "parent_code": "340000"
            },
            {
                "code": "340600",
                "full_name": "安徽省淮北市",
                "name": "淮北市",
                "parent_code": "340000"
            },
            {
                "code": "340700",
                "full_name": "安徽省铜陵市",
                "name": "铜陵市",
                "parent_code": "340000"
            },
            {
                "code": "340800",
                "full_name": "安徽省安庆市",
                "name": "安庆市",
                "parent_code": "340000"
            },
            {
                "code": "341000",
                "full_name": "安徽省黄山市",
                "name": "黄山市",
                "parent_code": "340000"
            },
            {
                "code": "341100",
                "full_name": "安徽省滁州市",
                "name": "滁州市",
                "parent_code": "340000"
            },
            {
                "code": "341200",
                "full_name": "安徽省阜阳市",
                "name": "阜阳市",
                "parent_code": "340000"
            },
            {
                "code": "341300",
                "full_name": "安徽省宿州市",
                "name": "宿州市",
                "parent_code": "340000"
            },
            {
                "code": "341500",
                "full_name": "安徽省六安市",
                "name": "六安市",
                "parent_code": "340000"
            },
            {
                "code": "341600",
                "full_name": "安徽省亳州市",
                "name": "亳州市",
                "parent_code": "340000"
            },
            {
                "code": "341700",
                "full_name": "安徽省池州市",
                "name": "池州市",
                "parent_code": "340000"
            },
            {
                "code": "341800",
                "full_name": "安徽省宣城市",
                "name": "宣城市",
                "parent_code": "340000"
            }
        ],
        "province": {
            "code": "340000",
            "full_name": "安徽省",
            "name": "安徽省",
            "parent_code": "1"
        }
    },
    {
        "cityList": [
            {
                "code": "350100",
                "full_name": "福建省福州市",
                "name": "福州市",
                "parent_code": "350000"
            },
            {
                "code": "350200",
                "full_name": "福建省厦门市",
                "name": "厦门市",
                "parent_code": "350000"
            },
            {
                "code": "350300",
                "full_name": "福建省莆田市",
                "name": "莆田市",
                "parent_code": "350000"
            },
            {
                "code": "350400",
                "full_name": "福建省三明市",
                "name": "三明市",
                "parent_code": "350000"
            },
            {
                "code": "350500",
                "full_name": "福建省泉州市",
                "name": "泉州市",
                "parent_code": "350000"
            },
            {
                "code": "350600",
                "full_name": "福建省漳州市",
                "name": "漳州市",
                "parent_code": "350000"
            },
            {
                "code": "350700",
                "full_name": "福建省南平市",
                "name": "南平市",
                "parent_code": "350000"
            },
            {
                "code": "350800",
                "full_name": "福建省龙岩市",
                "name": "龙岩市",
                "parent_code": "350000"
            },
            {
                "code": "350900",
                "full_name": "福建省宁德市",
                "name": "宁德市",
                "parent_code": "350000"
            }
        ],
        "province": {
            "code": "350000",
            "full_name": "福建省",
            "name": "福建省",
            "parent_code": "1"
        }
    },
    {
        "cityList": [
            {
                "code": "360100",
                "full_name": "江西省南昌市",
                "name": "南昌市",
                "parent_code": "360000"
            },
            {
                "code": "360200",
                "full_name": "江西省景德镇市",
                "name": "景德镇市",
                "parent_code": "360000"
            },
            {
                "code": "360300",
                "full_name": "江西省萍乡市",
                "name": "萍乡市",
                "parent_code": "360000"
            },
            {
                "code": "360400",
                "full_name": "江西省九江市",
                "name": "九江市",
                "parent_code": "360000"
            },
            {
                "code": "360500",
                "full_name": "江西省新余市",
                "name": "新余市",
                "parent_code": "360000"
            },
            {
                "code": "360600",
                "full_name": "江西省鹰潭市",
                "name": "鹰潭市",
                "parent_code": "360000"
            },
            {
                "code": "360700",
                "full_name": "江西省赣州市",
                "name": "赣州市",
                "parent_code": "360000"
            },
            {
                "code": "360800",
                "full_name": "江西省吉安市",
                "name": "吉安市",
                "parent_code": "360000"
            },
            {
                "code": "360900",
                "full_name": "江西省宜春市",
                "name": "宜春市",
                "parent_code": "360000"
            },
            {
                "code": "361000",
                "full_name": "江西省抚州市",
                "name": "抚州市",
                "parent_code": "360000"
            },
            {
                "code": "361100",
                "full_name": "江西省上饶市",
                "name": "上饶市",
                "parent_code": "360000"
            }
        ],
        "province": {
            "code": "360000",
            "full_name": "江西省",
            "name": "江西省",
            "parent_code": "1"
        }
    },
    {
        "cityList": [
            {
                "code": "370100",
                "full_name": "山东省济南市",
                "name": "济南市",
                "parent_code": "370000"
            },
            {
                "code": "370200",
                "full_name": "山东省青岛市",
                "name": "青岛市",
                "parent_code": "370000"
            },
            {
                "code": "370300",
                "full_name": "山东省淄博市",
                "name": "淄博市",
                "parent_code": "370000"
            },
            {
                "code": "370400",
                "full_name": "山东省枣庄市",
                "name": "枣庄市",
                "parent_code": "370000"
            },
            {
                "code": "370500",
                "full_name": "山东省东营市",
                "name": "东营市",
                "parent_code": "370000"
            },
            {
                "code": "370600",
                "full_name": "山东省烟台市",
                "name": "烟台市",
                "parent_code": "370000"
            },
            {
                "code": "370700",
                "full_name": "山东省潍坊市",
                "name": "潍坊市",
                "parent_code": "370000"
            },
            {
                "code": "370800",
                "full_name": "山东省济宁市",
                "name": "济宁市",
                "parent_code": "370000"
            },
            {
                "code": "370900",
                "full_name": "山东省泰安市",
                "name": "泰安市",
                "parent_code": "370000"
            },
            {
                "code": "371000",
                "full_name": "山东省威海市",
                "name": "威海市",
                "parent_code": "370000"
            },
            {
                "code": "371100",
                "full_name": "山东省日照市",
                "name": "日照市",
                "parent_code": "370000"
            },
            {
                "code": "371200",
                "full_name": "山东省莱芜市",
                "name": "莱芜市",
                "parent_code": "370000"
            },
            {
                "code": "371300",
                "full_name": "山东省临沂市",
                "name": "临沂市",
                "parent_code": "370000"
            },
            {
                "code": "371400",
                "full_name": "山东省德州市",
                "name": "德州市",
                "parent_code": "370000"
            },
            {
                "code": "371500",
                "full_name": "山东省聊城市",
                "name": "聊城市",
                "parent_code": "370000"
            },
            {
                "code": "371600",
                "full_name": "山东省滨州市",
                "name": "滨州市",
                "parent_code": "370000"
            },
            {
                "code": "371700",
                "full_name": "山东省菏泽市",
                "name": "菏泽市",
                "parent_code": "370000"
            }
        ],
        "province": {
            "code": "370000",
            "full_name": "山东省",
            "name": "山东省",
            "parent_code": "1"
        }
    },
    {
        "cityList": [
            {
                "code": "410100",
                "full_name": "河南省郑州市",
                "name": "郑州市",
                "parent_code": "410000"
            },
            {
                "code": "410200",
                "full_name": "河南省开封市",
                "name": "开封市",
                "parent_code": "410000"
            },
            {
                "code": "410300",
                "full_name": "河南省洛阳市",
                "name": "洛阳市",
                "parent_code": "410000"
            },
            {
                "code": "410400",
                "full_name": "河南省平顶山市",
                "name": "平顶山市",
                "parent_code": "410000"
            },
            {
                "code": "410500",
                "full_name": "河南省安阳市",
                "name": "安阳市",
                "parent_code": "410000"
            },
            {
                "code": "410600",
                "full_name": "河南省鹤壁市",
                "name": "鹤壁市",
                "parent_code": "410000"
            },
            {
                "code": "410700",
                "full_name": "河南省新乡市",
                "name": "新乡市",
                "parent_code": "410000"
            },
            {
                "code": "410800",
                "full_name": "河南省焦作市",
                "name": "焦作市",
                "parent_code": "410000"
            },
            {
                "code": "410900",
                "full_name": "河南省濮阳市",
                "name": "濮阳市",
                "parent_code": "410000"
            },
            {
                "code": "411000",
                "full_name": "河南省许昌市",
                "name": "许昌市",
                "parent_code": "410000"
            },
            {
                "code": "411100",
                "full_name": "河南省漯河市",
                "name": "漯河市",
                "parent_code": "410000"
            },
            {
                "code": "411200",
                "full_name": "河南省三门峡市",
                "name": "三门峡市",
                "parent_code": "410000"
            },
            {
                "code": "411300",
                "full_name": "河南省南阳市",
                "name": "南阳市",
                "parent_code": "410000"
            },
            {
                "code": "411400",
                "full_name": "河南省商丘市",
                "name": "商丘市",
                "parent_code": "410000"
            },
            {
                "code": "411500",
                "full_name": "河南省信阳市",
                "name": "信阳市",
                "parent_code": "410000"
            },
            {
                "code": "411600",
                "full_name": "河南省周口市",
                "name": "周口市",
                "parent_code": "410000"
            },
            {
                "code": "411700",
                "full_name": "河南省驻马店市",
                "name": "驻马店市",
                "parent_code": "410000"
            },
            {
                "code": "419001",
                "full_name": "河南省济源市",
                "name": "济源市",
                "parent_code": "410000"
            }
        ],
        "province": {
            "code": "410000",
            "full_name": "河南省",
            "name": "河南省",
            "parent_code": "1"
        }
    },
    {
        "cityList": [
            {
                "code": "420100",
                "full_name": "湖北省武汉市",
                "name": "武汉市",
                "parent_code": "420000"
            },
            {
                "code": "420200",
                "full_name": "湖北省黄石市",
                "name": "黄石市",
                "parent_code": "420000"
            },
            {
                "code": "420300",
                "full_name": "湖北省十堰市",
                "name": "十堰市",
                "parent_code": "420000"
            },
            {
                "code": "420500",
                "full_name": "湖北省宜昌市",
                "name": "宜昌市",
                "parent_code": "420000"
            },
            {
                "code": "420600",
                "full_name": "湖北省襄阳市",
                "name": "襄阳市",
                "parent_code": "420000"
            },
            {
                "code": "420700",
                "full_name": "湖北省鄂州市",
                "name": "鄂州市",
                "parent_code": "420000"
            },
            {
                "code": "420800",
                "full_name": "湖北省荆门市",
                "name": "荆门市",
                "parent_code": "420000"
            },
            {
                "code": "420900",
                "full_name": "湖北省孝感市",
                "name": "孝感市",
                "parent_code": "420000"
            },
            {
                "code": "421000",
                "full_name": "湖北省荆州市",
                "name": "荆州市",
                "parent_code": "420000"
            },
            {
                "code": "421100",
                "full_name": "湖北省黄冈市",
                "name": "黄冈市",
                "parent_code": "420000"
            },
            {
                "code": "421200",
                "full_name": "湖北省咸宁市",
                "name": "咸宁市",
                "parent_code": "420000"
            },
            {
                "code": "421300",
                "full_name": "湖北省随州市",
                "name": "随州市",
                "parent_code": "420000"
            },
            {
                "code": "422800",
                "full_name": "湖北省恩施",
                "name": "恩施土家族苗族自治州",
                "parent_code": "420000"
            },
            {
                "code": "429000",
                "full_name": "湖北省省直辖县级行政区划",
                "name": "省直辖县级行政区划",
                "parent_code": "420000"
            }
        ],
        "province": {
            "code": "420000",
            "full_name": "湖北省",
            "name": "湖北省",
            "parent_code": "1"
        }
    },
    {
        "cityList": [
            {
                "code": "430100",
                "full_name": "湖南省长沙市",
                "name": "长沙市",
                "parent_code": "430000"
            },
            {
                "code": "430200",
                "full_name": "湖南省株洲市",
                "name": "株洲市",
                "parent_code": "430000"
            },
            {
                "code": "430300",
                "full_name": "湖南省湘潭市",
                "name": "湘潭市",
                "parent_code": "430000"
            },
            {
                "code": "430400",
                "full_name": "湖南省衡阳市",
                "name": "衡阳市",
                "parent_code": "430000"
            },
            {
                "code": "430500",
                "full_name": "湖南省邵阳市",
                "name": "邵阳市",
                "parent_code": "430000"
            },
            {
                "code": "430600",
                "full_name": "湖南省岳阳市",
                "name": "岳阳市",
                "parent_code": "430000"
            },
            {
                "code": "430700",
                "full_name": "湖南省常德市",
                "name": "常德市",
                "parent_code": "430000"
            },
            {
                "code": "430800",
                "full_name": "湖南省张家界市",
                "name": "张家界市",
                "parent_code": "430000"
            },
            {
                "code": "430900",
                "full_name": "湖南省益阳市",
                "name": "益阳市",
                "parent_code": "430000"
            },
            {
                "code": "431000",
                "full_name": "湖南省郴州市",
                "name": "郴州市",
                "parent_code": "430000"
            },
            {
                "code": "431100",
                "full_name": "湖南省永州市",
                "name": "永州市",
                "parent_code": "430000"
            },
            {
                "code": "431200",
                "full_name": "湖南省怀化市",
                "name": "怀化市",
                "parent_code": "430000"
            },
            {
                "code": "431300",
                "full_name": "湖南省娄底市",
                "name": "娄底市",
                "parent_code": "430000"
            },
            {
                "code": "433100",
                "full_name": "湖南省湘西市",
                "name": "湘西土家族苗族自治州",
                "parent_code": "430000"
            }
        ],
        "province": {
            "code": "430000",
            "full_name": "湖南省",
            "name": "湖南省",
            "parent_code": "1"
        }
    },
    {
        "cityList": [
            {
                "code": "440100",
                "full_name": "广东省广州市",
                "name": "广州市",
                "parent_code": "440000"
            },
            {
                "code": "440200",
                "full_name": "广东省韶关市",
                "name": "韶关市",
                "parent_code": "440000"
            },
            {
                "code": "440300",
                "full_name": "广东省深圳市",
                "name": "深圳市",
                "parent_code": "440000"
            },
            {
                "code": "440400",
                "full_name": "广东省珠海市",
                "name": "珠海市",
                "parent_code": "440000"
            },
            {
                "code": "440500",
                "full_name": "广东省汕头市",
                "name": "汕头市",
                "parent_code": "440000"
            },
            {
                "code": "440600",
                "full_name": "广东省佛山市",
                "name": "佛山市",
                "parent_code": "440000"
            },
            {
                "code": "440700",
                "full_name": "广东省江门市",
                "name": "江门市",
                "parent_code": "440000"
            },
            {
                "code": "440800",
                "full_name": "广东省湛江市",
                "name": "湛江市",
                "parent_code": "440000"
            },
            {
                "code": "440900",
                "full_name": "广东省茂名市",
                "name": "茂名市",
                "parent_code": "440000"
            },
            {
                "code": "441200",
                "full_name": "广东省肇庆市",
                "name": "肇庆市",
                "parent_code": "440000"
            },
            {
                "code": "441300",
                "full_name": "广东省惠州市",
                "name": "惠州市",
                "parent_code": "440000"
            },
            {
                "code": "441400",
                "full_name": "广东省梅州市",
                "name": "梅州市",
                "parent_code": "440000"
            },
            {
                "code": "441500",
                "full_name": "广东省汕尾市",
                "name": "汕尾市",
                "parent_code": "440000"
            },
            {
                "code": "441600",
                "full_name": "广东省河源市",
                "name": "河源市",
                "parent_code": "440000"
            },
            {
                "code": "441700",
                "full_name": "广东省阳江市",
                "name": "阳江市",
                "parent_code": "440000"
            },
            {
                "code": "441800",
                "full_name": "广东省清远市",
                "name": "清远市",
                "parent_code": "440000"
            },
            {
                "code": "441900",
                "full_name": "广东省东莞市",
                "name": "东莞市",
                "parent_code": "440000"
            },
            {
                "code": "442000",
                "full_name": "广东省中山市",
                "name": "中山市",
                "parent_code": "440000"
            },
            {
                "code": "442100",
                "full_name": "广东省东沙群岛",
                "name": "东沙群岛",
                "parent_code": "440000"
            },
            {
                "code": "445100",
                "full_name": "广东省潮州市",
                "name": "潮州市",
                "parent_code": "440000"
            },
            {
                "code": "445200",
                "full_name": "广东省揭阳市",
                "name": "揭阳市",
                "parent_code": "440000"
            },
            {
                "code": "445300",
                "full_name": "广东省云浮市",
                "name": "云浮市",
                "parent_code": "440000"
            }
        ],
        "province": {
            "code": "440000",
            "full_name": "广东省",
            "name": "广东省",
            "parent_code": "1"
        }
    },
    {
        "cityList": [
            {
                "code": "450100",
                "full_name": "广西壮族自治区南宁市",
                "name": "南宁市",
                "parent_code": "450000"
            },
            {
                "code": "450200",
                "full_name": "广西壮族自治区柳州市",
                "name": "柳州市",
                "parent_code": "450000"
            },
            {
                "code": "450300",
                "full_name": "广西壮族自治区桂林市",
                "name": "桂林市",
                "parent_code": "450000"
            },
            {
                "code": "450400",
                "full_name": "广西壮族自治区梧州市",
                "name": "梧州市",
                "parent_code": "450000"
            },
            {
                "code": "450500",
                "full_name": "广西壮族自治区北海市",
                "name": "北海市",
                "parent_code": "450000"
            },
            {
                "code": "450600",
                "full_name": "广西壮族自治区防城港市",
                "name": "防城港市",
                "parent_code": "450000"
            },
            {
                "code": "450700",
                "full_name": "广西壮族自治区钦州市",
                "name": "钦州市",
                "parent_code": "450000"
            },
            {
                "code": "450800",
                "full_name": "广西壮族自治区贵港市",
                "name": "贵港市",
                "parent_code": "450000"
            },
            {
                "code": "450900",
                "full_name": "广西壮族自治区玉林市",
                "name": "玉林市",
                "parent_code": "450000"
            },
            {
                "code": "451000",
                "full_name": "广西壮族自治区百色市",
                "name": "百色市",
                "parent_code": "450000"
            },
            {
                "code": "451100",
                "full_name": "广西壮族自治区贺州市",
                "name": "贺州市",
                "parent_code": "450000"
            },
            {
                "code": "451200",
                "full_name": "广西壮族自治区河池市",
                "name": "河池市",
                "parent_code": "450000"
            },
            {
                "code": "451300",
                "full_name": "广西壮族自治区来宾市",
                "name": "来宾市",
                "parent_code": "450000"
            },
            {
                "code": "451400",
                "full_name": "广西壮族自治区崇左市",
                "name": "崇左市",
                "parent_code": "450000"
            }
        ],
        "province": {
            "code": "450000",
            "full_name": "广西壮族自治区",
            "name": "广西壮族自治区",
            "parent_code": "1"
        }
    },
    {
        "cityList": [
            {
                "code": "460100",
                "full_name": "海南省海口市",
                "name": "海口市",
                "parent_code": "460000"
            },
            {
                "code": "460200",
                "full_name": "海南省三亚市",
                "name": "三亚市",
                "parent_code": "460000"
            },
            {
                "code": "460300",
                "full_name": "海南省三沙市",
                "name": "三沙市",
                "parent_code": "460000"
            },
            {
                "code": "460400",
                "full_name": "海南省儋州市",
                "name": "儋州市",
                "parent_code": "460000"
            },
            {
                "code": "469000",
                "full_name": "海南省省直辖县级行政区划",
                "name": "省直辖县级行政区划",
                "parent_code": "460000"
            }
        ],
        "province": {
            "code": "460000",
            "full_name": "海南省",
            "name": "海南省",
            "parent_code": "1"
        }
    },
    {
        "cityList": [
            {
                "code": "500100",
                "full_name": "重庆重庆市",
                "name": "重庆市",
                "parent_code": "500000"
            },
            {
                "code": "500200",
                "full_name": "重庆重庆郊县",
                "name": "重庆市郊县",
                "parent_code": "500000"
            }
        ],
        "province": {
            "code": "500000",
            "full_name": "重庆",
            "name": "重庆市",
            "parent_code": "1"
        }
    },
    {
        "cityList": [
            {
                "code": "510100",
                "full_name": "四川省成都市",
                "name": "成都市",
                "parent_code": "510000"
            },
            {
                "code": "510300",
                "full_name": "四川省自贡市",
                "name": "自贡市",
                "parent_code": "510000"
            },
            {
                "code": "510400",
                "full_name": "四川省攀枝花市",
                "name": "攀枝花市",
                "parent_code": "510000"
            },
            {
                "code": "510500",
                "full_name": "四川省泸州市",
                "name": "泸州市",
                "parent_code": "510000"
            },
            {
                "code": "510600",
                "full_name": "四川省德阳市",
                "name": "德阳市",
                "parent_code": "510000"
            },
            {
                "code": "510700",
                "full_name": "四川省绵阳市",
                "name": "绵阳市",
                "parent_code": "510000"
            },
            {
                "code": "510800",
                "full_name": "四川省广元市",
                "name": "广元市",
                "parent_code": "510000"
            },
            {
                "code": "510900",
                "full_name": "四川省遂宁市",
                "name": "遂宁市",
                "parent_code": "510000"
            },
            {
                "code": "511000",
                "full_name": "四川省内江市",
                "name": "内江市",
                "parent_code": "510000"
            },
            {
                "code": "511100",
                "full_name": "四川省乐山市",
                "name": "乐山市",
                "parent_code": "510000"
            },
            {
                "code": "511300",
                "full_name": "四川省南充市",
                "name": "南充市",
                "parent_code": "510000"
            },
            {
                "code": "511400",
                "full_name": "四川省眉山市",
                "name": "眉山市",
                "parent_code": "510000"
            },
            {
                "code": "511500",
                "full_name": "四川省宜宾市",
                "name": "宜宾市",
                "parent_code": "510000"
            },
            {
                "code": "511600",
                "full_name": "四川省广安市",
                "name": "广安市",
                "parent_code": "510000"
            },
            {
                "code": "511700",
                "full_name": "四川省达州市",
                "name": "达州市",
                "parent_code": "510000"
            },
            {
                "code": "511800",
                "full_name": "四川省雅安市",
                "name": "雅安市",
                "parent_code": "510000"
            },
            {
                "code": "511900",
                "full_name": "四川省巴中市",
                "name": "巴中市",
                "parent_code": "510000"
            },
            {
                "code": "512000",
                "full_name": "四川省资阳市",
                "name": "资阳市",
                "parent_code": "510000"
            },
            {
                "code": "513200",
                "full_name": "四川省阿坝市",
                "name": "阿坝藏族羌族自治州",
                "parent_code": "510000"
            },
            {
                "code": "513300",
                "full_name": "四川省甘孜市",
                "name": "甘孜藏族自治州",
                "parent_code": "510000"
            },
            {
                "code": "513400",
                "full_name": "四川省凉山市",
                "name": "凉山彝族自治州",
                "parent_code": "510000"
            }
        ],
        "province": {
            "code": "510000",
            "full_name": "四川省",
            "name": "四川省",
            "parent_code": "1"
        }
    },
    {
        "cityList": [
            {
                "code": "520100",
                "full_name": "贵州省贵阳市",
                "name": "贵阳市",
                "parent_code": "520000"
            },
            {
                "code": "520200",
                "full_name": "贵州省六盘水市",
                "name": "六盘水市",
                "parent_code": "520000"
            },
            {
                "code": "520300",
                "full_name": "贵州省遵义市",
                "name": "遵义市",
                "parent_code": "520000"
            },
            {
                "code": "520400",
                "full_name": "贵州省安顺市",
                "name": "安顺市",
                "parent_code": "520000"
            },
            {
                "code": "520500",
                "full_name": "贵州省毕节市",
                "name": "毕节市",
                "parent_code": "520000"
            },
            {
                "code": "520600",
                "full_name": "贵州省铜仁市",
                "name": "铜仁市",
                "parent_code": "520000"
            },
            {
                "code": "522300",
                "full_name": "贵州省黔西市",
                "name": "黔西南布依族苗族自治州",
                "parent_code": "520000"
            },
            {
                "code": "522600",
                "full_name": "贵州省黔东市",
                "name": "黔东南苗族侗族自治州",
                "parent_code": "520000"
            },
            {
                "code": "522700",
                "full_name": "贵州省黔南市",
                "name": "黔南布依族苗族自治州",
                "parent_code": "520000"
            }
        ],
        "province": {
            "code": "520000",
            "full_name": "贵州省",
            "name": "贵州省",
            "parent_code": "1"
        }
    },
    {
        "cityList": [
            {
                "code": "530100",
                "full_name": "云南省昆明市",
                "name": "昆明市",
                "parent_code": "530000"
            },
            {
                "code": "530300",
                "full_name": "云南省曲靖市",
                "name": "曲靖市",
                "parent_code": "530000"
            },
            {
                "code": "530400",
                "full_name": "云南省玉溪市",
                "name": "玉溪市",
                "parent_code": "530000"
            },
            {
                "code": "530500",
                "full_name": "云南省保山市",
                "name": "保山市",
                "parent_code": "530000"
            },
            {
                "code": "530600",
                "full_name": "云南省昭通市",
                "name": "昭通市",
                "parent_code": "530000"
            },
            {
                "code": "530700",
                "full_name": "云南省丽江市",
                "name": "丽江市",
                "parent_code": "530000"
            },
            {
                "code": "530800",
                "full_name": "云南省普洱市",
                "name": "普洱市",
                "parent_code": "530000"
            },
            {
                "code": "530900",
                "full_name": "云南省临沧市",
                "name": "临沧市",
                "parent_code": "530000"
            },
            {
                "code": "532300",
                "full_name": "云南省楚雄市",
                "name": "楚雄彝族自治州",
                "parent_code": "530000"
            },
            {
                "code": "532500",
                "full_name": "云南省红河市",
                "name": "红河哈尼族彝族自治州",
                "parent_code": "530000"
            },
            {
                "code": "532600",
                "full_name": "云南省文山市",
                "name": "文山壮族苗族自治州",
                "parent_code": "530000"
            },
            {
                "code": "532800",
                "full_name": "云南省西双版纳",
                "name": "西双版纳傣族自治州",
                "parent_code": "530000"
            },
            {
                "code": "532900",
                "full_name": "云南省大理市",
                "name": "大理白族自治州",
                "parent_code": "530000"
            },
            {
                "code": "533100",
                "full_name": "云南省德宏市",
                "name": "德宏傣族景颇族自治州",
                "parent_code": "530000"
            },
            {
                "code": "533300",
                "full_name": "云南省怒江市",
                "name": "怒江傈僳族自治州",
                "parent_code": "530000"
            },
            {
                "code": "533400",
                "full_name": "云南省迪庆市",
                "name": "迪庆藏族自治州",
                "parent_code": "530000"
            }
        ],
        "province": {
            "code": "530000",
            "full_name": "云南省",
            "name": "云南省",
            "parent_code": "1"
        }
    },
    {
        "cityList": [
            {
                "code": "540100",
                "full_name": "西藏自治区拉萨市",
                "name": "拉萨市",
                "parent_code": "540000"
            },
            {
                "code": "540200",
                "full_name": "西藏自治区日喀则市",
                "name": "日喀则市",
                "parent_code": "540000"
            },
            {
                "code": "540300",
                "full_name": "西藏自治区昌都市",
                "name": "昌都市",
                "parent_code": "540000"
            },
            {
                "code": "542200",
                "full_name": "西藏自治区山南地区",
                "name": "山南地区",
                "parent_code": "540000"
            },
            {
                "code": "542400",
                "full_name": "西藏自治区那曲地区",
                "name": "那曲地区",
                "parent_code": "540000"
            },
            {
                "code": "542500",
                "full_name": "西藏自治区阿里地区",
                "name": "阿里地区",
                "parent_code": "540000"
            },
            {
                "code": "542600",
                "full_name": "西藏自治区林芝市",
                "name": "林芝市",
                "parent_code": "540000"
            }
        ],
        "province": {
            "code": "540000",
            "full_name": "西藏自治区",
            "name": "西藏自治区",
            "parent_code": "1"
        }
    },
    {
        "cityList": [
            {
                "code": "610100",
                "full_name": "陕西省西安市",
                "name": "西安市",
                "parent_code": "610000"
            },
            {
                "code": "610200",
                "full_name": "陕西省铜川市",
                "name": "铜川市",
                "parent_code": "610000"
            },
            {
                "code": "610300",
                "full_name": "陕西省宝鸡市",
                "name": "宝鸡市",
                "parent_code": "610000"
            },
            {
                "code": "610400",
                "full_name": "陕西省咸阳市",
                "name": "咸阳市",
                "parent_code": "610000"
            },
            {
                "code": "610500",
                "full_name": "陕西省渭南市",
                "name": "渭南市",
                "parent_code": "610000"
            },
            {
                "code": "610600",
                "full_name": "陕西省延安市",
                "name": "延安市",
                "parent_code": "610000"
            },
            {
                "code": "610700",
                "full_name": "陕西省汉中市",
                "name": "汉中市",
                "parent_code": "610000"
            },
            {
                "code": "610800",
                "full_name": "陕西省榆林市",
                "name": "榆林市",
                "parent_code": "610000"
            },
            {
                "code": "610900",
                "full_name": "陕西省安康市",
                "name": "安康市",
                "parent_code": "610000"
            },
            {
                "code": "611000",
                "full_name": "陕西省商洛市",
                "name": "商洛市",
                "parent_code": "610000"
            }
        ],
        "province": {
            "code": "610000",
            "full_name": "陕西省",
            "name": "陕西省",
            "parent_code": "1"
        }
    },
    {
        "cityList": [
            {
                "code": "620100",
                "full_name": "甘肃省兰州市",
                "name": "兰州市",
                "parent_code": "620000"
            },
            {
                "code": "620200",
                "full_name": "甘肃省嘉峪关市",
                "name": "嘉峪关市",
                "parent_code": "620000"
            },
            {
                "code": "620300",
                "full_name": "甘肃省金昌市",
                "name": "金昌市",
                "parent_code": "620000"
            },
            {
                "code": "620400",
                "full_name": "甘肃省白银市",
                "name": "白银市",
                "parent_code": "620000"
            },
            {
                "code": "620500",
                "full_name": "甘肃省天水市",
                "name": "天水市",
                "parent_code": "620000"
            },
            {
                "code": "620600",
                "full_name": "甘肃省武威市",
                "name": "武威市",
                "parent_code": "620000"
            },
            {
                "code": "620700",
                "full_name": "甘肃省张掖市",
                "name": "张掖市",
                "parent_code": "620000"
            },
            {
                "code": "620800",
                "full_name": "甘肃省平凉市",
                "name": "平凉市",
                "parent_code": "620000"
            },
            {
                "code": "620900",
                "full_name": "甘肃省酒泉市",
                "name": "酒泉市",
                "parent_code": "620000"
            },
            {
                "code": "621000",
                "full_name": "甘肃省庆阳市",
                "name": "庆阳市",
                "parent_code": "620000"
            },
            {
                "code": "621100",
                "full_name": "甘肃省定西市",
                "name": "定西市",
                "parent_code": "620000"
            },
            {
                "code": "621200",
                "full_name": "甘肃省陇南市",
                "name": "陇南市",
                "parent_code": "620000"
            },
            {
                "code": "622900",
                "full_name": "甘肃省临夏市",
                "name": "临夏回族自治州",
                "parent_code": "620000"
            },
            {
                "code": "623000",
                "full_name": "甘肃省甘南市",
                "name": "甘南藏族自治州",
                "parent_code": "620000"
            }
        ],
        "province": {
            "code": "620000",
            "full_name": "甘肃省",
            "name": "甘肃省",
            "parent_code": "1"
        }
    },
    {
        "cityList": [
            {
                "code": "630100",
                "full_name": "青海省西宁市",
                "name": "西宁市",
                "parent_code": "630000"
            },
            {
                "code": "630200",
                "full_name": "青海省海东市",
                "name": "海东市",
                "parent_code": "630000"
            },
            {
                "code": "632200",
                "full_name": "青海省海北市",
                "name": "海北藏族自治州",
                "parent_code": "630000"
            },
            {
                "code": "632300",
                "full_name": "青海省黄南市",
                "name": "黄南藏族自治州",
                "parent_code": "630000"
            },
            {
                "code": "632500",
                "full_name": "青海省海南市",
                "name": "海南藏族自治州",
                "parent_code": "630000"
            },
            {
                "code": "632600",
                "full_name": "青海省果洛市",
                "name": "果洛藏族自治州",
                "parent_code": "630000"
            },
            {
                "code": "632700",
                "full_name": "青海省玉树市",
                "name": "玉树藏族自治州",
                "parent_code": "630000"
            },
            {
                "code": "632800",
                "full_name": "青海省海西市",
                "name": "海西蒙古族藏族自治州",
                "parent_code": "630000"
            }
        ],
        "province": {
            "code": "630000",
            "full_name": "青海省",
            "name": "青海省",
            "parent_code": "1"
        }
    },
    {
        "cityList": [
            {
                "code": "640100",
                "full_name": "宁夏回族自治区银川市",
                "name": "银川市",
                "parent_code": "640000"
            },
            {
                "code": "640200",
                "full_name": "宁夏回族自治区石嘴山市",
                "name": "石嘴山市",
                "parent_code": "640000"
            },
            {
                "code": "640300",
                "full_name": "宁夏回族自治区吴忠市",
                "name": "吴忠市",
                "parent_code": "640000"
            },
            {
                "code": "640400",
                "full_name": "宁夏回族自治区固原市",
                "name": "固原市",
                "parent_code": "640000"
            },
            {
                "code": "640500",
                "full_name": "宁夏回族自治区中卫市",
                "name": "中卫市",
                "parent_code": "640000"
            }
        ],
        "province": {
            "code": "640000",
            "full_name": "宁夏回族自治区",
            "name": "宁夏回族自治区",
            "parent_code": "1"
        }
    },
    {
        "cityList": [
            {
                "code": "652900",
                "full_name": "新疆维吾尔自治区阿克苏地区",
                "name": "阿克苏地区",
                "parent_code": "650000"
            },
            {
                "code": "650100",
                "full_name": "新疆维吾尔自治区乌鲁木齐市",
                "name": "乌鲁木齐市",
                "parent_code": "650000"
            },
            {
                "code": "650200",
                "full_name": "新疆维吾尔自治区克拉玛依市",
                "name": "克拉玛依市",
                "parent_code": "650000"
            },
            {
                "code": "650500",
                "full_name": "新疆维吾尔自治区哈密地区",
                "name": "哈密市",
                "parent_code": "650000"
            },
            {
                "code": "652100",
                "full_name": "新疆维吾尔自治区吐鲁番市",
                "name": "吐鲁番市",
                "parent_code": "650000"
            },
            {
                "code": "652300",
                "full_name": "新疆维吾尔自治区昌吉市",
                "name": "昌吉回族自治州",
                "parent_code": "650000"
            },
            {
                "code": "652700",
                "full_name": "新疆维吾尔自治区博尔塔拉市",
                "name": "博尔塔拉蒙古自治州",
                "parent_code": "650000"
            },
            {
                "code": "652800",
                "full_name": "新疆维吾尔自治区巴音郭楞市",
                "name": "巴音郭楞蒙古自治州",
                "parent_code": "650000"
            },
            {
                "code": "652900",
                "full_name": "新疆维吾尔自治区阿克苏地区",
                "name": "阿克苏地区",
                "parent_code": "650000"
            },
            {
                "code": "653000",
                "full_name": "新疆维吾尔自治区克孜勒苏市",
                "name": "克孜勒苏柯尔克孜自治州",
                "parent_code": "650000"
            },
            {
                "code": "653100",
                "full_name": "新疆维吾尔自治区喀什地区",
                "name": "喀什地区",
                "parent_code": "650000"
            },
            {
                "code": "653200",
                "full_name": "新疆维吾尔自治区和田地区",
                "name": "和田地区",
                "parent_code": "650000"
            },
            {
                "code": "654000",
                "full_name": "新疆维吾尔自治区伊犁市",
                "name": "伊犁哈萨克自治州",
                "parent_code": "650000"
            },
            {
                "code": "654200",
                "full_name": "新疆维吾尔自治区塔城地区",
                "name": "塔城地区",
                "parent_code": "650000"
            },
            {
                "code": "654300",
                "full_name": "新疆维吾尔自治区阿勒泰地区",
                "name": "阿勒泰地区",
                "parent_code": "650000"
            },
            {
                "code": "659000",
                "full_name": "新疆维吾尔自治区自治区直辖县级行政区划",
                "name": "自治区直辖县级行政区划",
                "parent_code": "650000"
            },
            {
                "code": "659005",
                "full_name": "新疆维吾尔自治区北屯市",
                "name": "北屯市",
                "parent_code": "650000"
            },
            {
                "code": "659007",
                "full_name": "新疆维吾尔自治区双河市",
                "name": "双河市",
                "parent_code": "650000"
            },
            {
                "code": "659008",
                "full_name": "新疆维吾尔自治区可克达拉市",
                "name": "可克达拉市",
                "parent_code": "650000"
            }
        ],
        "province": {
            "code": "650000",
            "full_name": "新疆维吾尔自治区",
            "name": "新疆维吾尔自治区",
            "parent_code": "1"
        }
    },
    {
        "cityList": [
            {
                "code": "710100",
                "full_name": "台湾省台北市",
                "name": "台北市",
                "parent_code": "710000"
            },
            {
                "code": "710200",
                "full_name": "台湾省高雄市",
                "name": "高雄市",
                "parent_code": "710000"
            },
            {
                "code": "710300",
                "full_name": "台湾省台南市",
                "name": "台南市",
                "parent_code": "710000"
            },
            {
                "code": "710400",
                "full_name": "台湾省台中市",
                "name": "台中市",
                "parent_code": "710000"
            },
            {
                "code": "710500",
                "full_name": "台湾省金门县",
                "name": "金门县",
                "parent_code": "710000"
            },
            {
                "code": "710600",
                "full_name": "台湾省南投县",
                "name": "南投县",
                "parent_code": "710000"
            },
            {
                "code": "710700",
                "full_name": "台湾省基隆市",
                "name": "基隆市",
                "parent_code": "710000"
            },
            {
                "code": "710800",
                "full_name": "台湾省新竹市",
                "name": "新竹市",
                "parent_code": "710000"
            },
            {
                "code": "710900",
                "full_name": "台湾省嘉义市",
                "name": "嘉义市",
                "parent_code": "710000"
            },
            {
                "code": "711100",
                "full_name": "台湾省新北市",
                "name": "新北市",
                "parent_code": "710000"
            },
            {
                "code": "711200",
                "full_name": "台湾省宜兰县",
                "name": "宜兰县",
                "parent_code": "710000"
            },
            {
                "code": "711300",
                "full_name": "台湾省新竹县",
                "name": "新竹县",
                "parent_code": "710000"
            },
            {
                "code": "711400",
                "full_name": "台湾省桃园县",
                "name": "桃园县",
                "parent_code": "710000"
            },
            {
                "code": "711500",
                "full_name": "台湾省苗栗县",
                "name": "苗栗县",
                "parent_code": "710000"
            },
            {
                "code": "711700",
                "full_name": "台湾省彰化县",
                "name": "彰化县",
                "parent_code": "710000"
            },
            {
                "code": "711900",
                "full_name": "台湾省嘉义县",
                "name": "嘉义县",
                "parent_code": "710000"
            },
            {
                "code": "712100",
                "full_name": "台湾省云林县",
                "name": "云林县",
                "parent_code": "710000"
            },
            {
                "code": "712400",
                "full_name": "台湾省屏东县",
                "name": "屏东县",
                "parent_code": "710000"
            },
            {
                "code": "712500",
                "full_name": "台湾省台东县",
                "name": "台东县",
                "parent_code": "710000"
            },
            {
                "code": "712600",
                "full_name": "台湾省花莲县",
                "name": "花莲县",
                "parent_code": "710000"
            },
            {
                "code": "712700",
                "full_name": "台湾省澎湖县",
                "name": "澎湖县",
                "parent_code": "710000"
            },
            {
                "code": "712800",
                "full_name": "台湾省连江县",
                "name": "连江县",
                "parent_code": "710000"
            }
        ],
        "province": {
            "code": "710000",
            "full_name": "台湾省",
            "name": "台湾省",
            "parent_code": "1"
        }
    },
    {
        "cityList": [
            {
                "code": "810001",
                "full_name": "香港特别行政区中西区",
                "name": "中西區",
                "parent_code": "810000"
            },
            {
                "code": "810002",
                "full_name": "香港特别行政区湾仔区",
                "name": "灣仔區",
                "parent_code": "810000"
            },
            {
                "code": "810003",
                "full_name": "香港特别行政区东区",
                "name": "東區",
                "parent_code": "810000"
            },
            {
                "code": "810004",
                "full_name": "香港特别行政区南区",
                "name": "南區",
                "parent_code": "810000"
            },
            {
                "code": "810005",
                "full_name": "香港特别行政区油尖旺区",
                "name": "油尖旺區",
                "parent_code": "810000"
            },
            {
                "code": "810006",
                "full_name": "香港特别行政区深水埗区",
                "name": "深水埗區",
                "parent_code": "810000"
            },
            {
                "code": "810007",
                "full_name": "香港特别行政区九龙城区",
                "name": "九龍城區",
                "parent_code": "810000"
            },
            {
                "code": "810008",
                "full_name": "香港特别行政区黄大仙区",
                "name": "黃大仙區",
                "parent_code": "810000"
            },
            {
                "code": "810009",
                "full_name": "香港特别行政区观塘区",
                "name": "觀塘區",
                "parent_code": "810000"
            },
            {
                "code": "810010",
                "full_name": "香港特别行政区荃湾区",
                "name": "荃灣區",
                "parent_code": "810000"
            },
            {
                "code": "810011",
                "full_name": "香港特别行政区屯门区",
                "name": "屯門區",
                "parent_code": "810000"
            },
            {
                "code": "810012",
                "full_name": "香港特别行政区元朗区",
                "name": "元朗區",
                "parent_code": "810000"
            },
            {
                "code": "810013",
                "full_name": "香港特别行政区北区",
                "name": "北區",
                "parent_code": "810000"
            },
            {
                "code": "810014",
                "full_name": "香港特别行政区大埔区",
                "name": "大埔區",
                "parent_code": "810000"
            },
            {
                "code": "810015",
                "full_name": "香港特别行政区西贡区",
                "name": "西貢區",
                "parent_code": "810000"
            },
            {
                "code": "810016",
                "full_name": "香港特别行政区沙田区",
                "name": "沙田區",
                "parent_code": "810000"
            },
            {
                "code": "810017",
                "full_name": "香港特别行政区葵青区",
                "name": "葵青區",
                "parent_code": "810000"
            },
            {
                "code": "810018",
                "full_name": "香港特别行政区离岛区",
                "name": "離島區",
                "parent_code": "810000"
            }
        ],
        "province": {
            "code": "810000",
            "full_name": "香港特别行政区",
            "name": "香港特别行政区",
            "parent_code": "1"
        }
    },
    {
        "cityList": [
            {
                "code": "820001",
                "full_name": "澳门特别行政区花地玛堂区",
                "name": "花地瑪堂區",
                "parent_code": "820000"
            },
            {
                "code": "820002",
                "full_name": "澳门特别行政区花王堂区",
                "name": "花王堂區",
                "parent_code": "820000"
            },
            {
                "code": "820003",
                "full_name": "澳门特别行政区望德堂区",
                "name": "望德堂區",
                "parent_code": "820000"
            },
            {
                "code": "820004",
                "full_name": "澳门特别行政区大堂区",
                "name": "大堂區",
                "parent_code": "820000"
            },
            {
                "code": "820005",
                "full_name": "澳门特别行政区风顺堂区",
                "name": "風順堂區",
                "parent_code": "820000"
            },
            {
                "code": "820006",
                "full_name": "澳门特别行政区嘉模堂区",
                "name": "嘉模堂區",
                "parent_code": "820000"
            },
            {
                "code": "820007",
                "full_name": "澳门特别行政区路凼填海区",
                "name": "路氹填海區",
                "parent_code": "820000"
            },
            {
                "code": "820008",
                "full_name": "澳门特别行政区圣方济各堂区",
                "name": "聖方濟各堂區",
                "parent_code": "820000"
            },
            {
                "code": "820101",
                "full_name": "澳门特别行政区澳门特别行政区澳门半岛",
                "name": "澳门半岛",
                "parent_code": "820000"
            },
            {
                "code": "820102",
                "full_name": "澳门特别行政区澳门特别行政区凼仔",
                "name": "凼仔",
                "parent_code": "820000"
            },
            {
                "code": "820103",
                "full_name": "特别行政区澳门特别行政区路凼城",
                "name": "路凼城",
                "parent_code": "820000"
            }
        ],
        "province": {
            "code": "820000",
            "full_name": "澳门特别行政区",
            "name": "澳门特别行政区",
            "parent_code": "1"
        }
    }
] 
"""

/**
 * Flat JSON array of the 34 province records alone, with the same codes, names and full_names in
 * the same order as the province objects of cityJson. Index i here therefore names the same
 * province as element i of that array. full_name is not always the longer field: for "110000",
 * "120000", "310000" and "500000", name ends in 市 while full_name does not, as with 北京市 against
 * 北京. Every parent_code is "1", marking the top level. Keys appear in a different order than in
 * cityJson, which JSON object parsing ignores. Codes are strings, so compare them as text or
 * convert both sides first.
 */
val cityProvinceJson = """[
        {
            "code": "110000",
            "name": "北京市",
            "parent_code": "1",
            "full_name": "北京"
        },
        {
            "code": "120000",
            "name": "天津市",
            "parent_code": "1",
            "full_name": "天津"
        },
        {
            "code": "130000",
            "name": "河北省",
            "parent_code": "1",
            "full_name": "河北省"
        },
        {
            "code": "140000",
            "name": "山西省",
            "parent_code": "1",
            "full_name": "山西省"
        },
        {
            "code": "150000",
            "name": "内蒙古自治区",
            "parent_code": "1",
            "full_name": "内蒙古自治区"
        },
        {
            "code": "210000",
            "name": "辽宁省",
            "parent_code": "1",
            "full_name": "辽宁省"
        },
        {
            "code": "220000",
            "name": "吉林省",
            "parent_code": "1",
            "full_name": "吉林省"
        },
        {
            "code": "230000",
            "name": "黑龙江省",
            "parent_code": "1",
            "full_name": "黑龙江省"
        },
        {
            "code": "310000",
            "name": "上海市",
            "parent_code": "1",
            "full_name": "上海"
        },
        {
            "code": "320000",
            "name": "江苏省",
            "parent_code": "1",
            "full_name": "江苏省"
        },
        {
            "code": "330000",
            "name": "浙江省",
            "parent_code": "1",
            "full_name": "浙江省"
        },
        {
            "code": "340000",
            "name": "安徽省",
            "parent_code": "1",
            "full_name": "安徽省"
        },
        {
            "code": "350000",
            "name": "福建省",
            "parent_code": "1",
            "full_name": "福建省"
        },
        {
            "code": "360000",
            "name": "江西省",
            "parent_code": "1",
            "full_name": "江西省"
        },
        {
            "code": "370000",
            "name": "山东省",
            "parent_code": "1",
            "full_name": "山东省"
        },
        {
            "code": "410000",
            "name": "河南省",
            "parent_code": "1",
            "full_name": "河南省"
        },
        {
            "code": "420000",
            "name": "湖北省",
            "parent_code": "1",
            "full_name": "湖北省"
        },
        {
            "code": "430000",
            "name": "湖南省",
            "parent_code": "1",
            "full_name": "湖南省"
        },
        {
            "code": "440000",
            "name": "广东省",
            "parent_code": "1",
            "full_name": "广东省"
        },
        {
            "code": "450000",
            "name": "广西壮族自治区",
            "parent_code": "1",
            "full_name": "广西壮族自治区"
        },
        {
            "code": "460000",
            "name": "海南省",
            "parent_code": "1",
            "full_name": "海南省"
        },
        {
            "code": "500000",
            "name": "重庆市",
            "parent_code": "1",
            "full_name": "重庆"
        },
        {
            "code": "510000",
            "name": "四川省",
            "parent_code": "1",
            "full_name": "四川省"
        },
        {
            "code": "520000",
            "name": "贵州省",
            "parent_code": "1",
            "full_name": "贵州省"
        },
        {
            "code": "530000",
            "name": "云南省",
            "parent_code": "1",
            "full_name": "云南省"
        },
        {
            "code": "540000",
            "name": "西藏自治区",
            "parent_code": "1",
            "full_name": "西藏自治区"
        },
        {
            "code": "610000",
            "name": "陕西省",
            "parent_code": "1",
            "full_name": "陕西省"
        },
        {
            "code": "620000",
            "name": "甘肃省",
            "parent_code": "1",
            "full_name": "甘肃省"
        },
        {
            "code": "630000",
            "name": "青海省",
            "parent_code": "1",
            "full_name": "青海省"
        },
        {
            "code": "640000",
            "name": "宁夏回族自治区",
            "parent_code": "1",
            "full_name": "宁夏回族自治区"
        },
        {
            "code": "650000",
            "name": "新疆维吾尔自治区",
            "parent_code": "1",
            "full_name": "新疆维吾尔自治区"
        },
        {
            "code": "710000",
            "name": "台湾省",
            "parent_code": "1",
            "full_name": "台湾省"
        },
        {
            "code": "810000",
            "name": "香港特别行政区",
            "parent_code": "1",
            "full_name": "香港特别行政区"
        },
        {
            "code": "820000",
            "name": "澳门特别行政区",
            "parent_code": "1",
            "full_name": "澳门特别行政区"
        }
    ]""".trimIndent()

/**
 * One page of album types in a paged envelope with total, list, page_num and page_size. Entries
 * differ only in photo_gallery_type_id (1 through 5) and type_name, because id and sort are 0 in
 * all five. Keying a map by id would keep one entry, for example associateBy { it.id } would hold
 * only type 5. Ordering by sort adds nothing beyond the written order. total, page_num and
 * page_size are all 0 though list has five items, so take counts from list.size. Any page-count
 * arithmetic that divides by page_size needs a guard for zero. Type 1 here carries the same
 * type_name as photo_gallery_type_name in testAlbumDetailJson.
 */
val albumTypeJson= """
{
    "total": 0,
    "list":  [
      {
        "id": 0,
        "photo_gallery_type_id": 1,
        "type_name": "活动",
        "sort": 0
      },
       {
        "id": 0,
        "photo_gallery_type_id": 2,
        "type_name": "会议",
        "sort": 0
      },
       {
        "id": 0,
        "photo_gallery_type_id": 3,
        "type_name": "婚礼",
        "sort": 0
      },
       {
        "id": 0,
        "photo_gallery_type_id": 4,
        "type_name": "家庭",
        "sort": 0
      },
       {
        "id": 0,
        "photo_gallery_type_id": 5,
        "type_name": "班级",
        "sort": 0
      }
    ],
    "page_num": 0,
    "page_size": 0
  }
   """

/**
 * One album detail object with nested category and attribute lists. photo_gallery_type_id 1 pairs
 * with the albumTypeJson entry that has the same id and type_name. Attributes are keyed by
 * attr_sign, and attr_value is a string in both entries. For ACTIVITY_CITY it holds JSON text:
 * Kotlin raw strings keep the backslashes, so the JSON parser reads \" as an escaped quote and
 * yields {"code":"440500","name":"汕头"}, which needs a second parse. Its code "440500" matches a
 * record in cityJson's "440000" list, but that record's name is 汕头市 rather than 汕头, so match on
 * code. Time values use the yyyy-MM-dd HH:mm:ss layout.
 */
val testAlbumDetailJson = """
  {
  "id": 1,
  "photo_gallery_id": 1,
  "user_id": 1,
  "photo_gallery_type_id": 1,
  "photo_gallery_type_name": "活动",
  "photo_gallery_name": "05月08日创建的美图拍拍相册",
  "del_flag": -1,
  "create_time": "2024-06-17 10:18:28",
  "update_time": "2024-06-17 10:18:28",
  "photo_gallery_category": [
    {
      "category_id": 1,
      "photo_gallery_category_name": "风景"
    },
    {
      "category_id": 2,
      "photo_gallery_category_name": "大合照"
    }
  ],
  "photo_gallery_attribute": [
    {
      "attr_name": "活动日期",
      "attr_sign": "ACTIVITY_DATETIME",
      "attr_value": "2024-06-07 17:49:24"
    },
    {
      "attr_name": "活动城市",
      "attr_sign": "ACTIVITY_CITY",
      "attr_value": "{\"code\":\"440500\",\"name\":\"汕头\"}"
    }
  ]
}""".trimIndent()

/**
 * One page of photos in the same envelope shape as albumTypeJson, holding a single item that shows
 * every photo field with its JSON type. id, photo_id, user_id, photo_gallery_id,
 * photo_gallery_category_id and size are numbers. The names, media_type, meta_info, md5, url,
 * url_thumb and the three time fields are strings whose text is "string". photo_gallery_id and
 * photo_gallery_category_id tie a photo to an album and to one of its categories, the same ids
 * that testAlbumDetailJson uses. total is 0 although list has one element, so judge emptiness and
 * counts from list. page_size is 0 here too, so page arithmetic must guard against dividing by
 * zero.
 */
val testPhotoListJson = """
  {
  "total": 0,
  "list": [
    {
      "id": 0,
      "photo_id": 0,
      "user_id": 0,
      "photo_gallery_id": 0,
      "photo_gallery_name": "string",
      "photo_gallery_category_id": 0,
      "photo_gallery_category_name": "string",
      "photo_name": "string",
      "media_type": "string",
      "size": 0,
      "meta_info": "string",
      "md5": "string",
      "url": "string",
      "url_thumb": "string",
      "capture_time": "string",
      "create_time": "string",
      "update_time": "string"
    }
  ],
  "page_num": 0,
  "page_size": 0
}""".trimIndent()
