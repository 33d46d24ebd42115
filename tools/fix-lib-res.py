#!/usr/bin/env python3
"""Rewrites a copy of a library's res/ so that Debian's aapt2 (Android 10) and its API 29
framework-res.apk accept it.  Usage: tools/fix-lib-res.py RES_DIR   (edits it in place)
- <macro> (an aapt2 4.x resource type) is unknown to this aapt2: each @macro/NAME is replaced
  by the macro's value, and the definitions are dropped.
- Folders for API 30 and later (values-v31, color-v31, ...) name framework resources that the
  API 29 framework lacks: they are left out (Robolectric then runs on the API 29 forms).
- android:lStar (API 31) is unknown to the API 29 framework: androidx.core's ColorStateListItem
  styleable keeps its slot as a local attr of the same R name (ColorStateListItem_android_lStar),
  so the library's compiled code still finds the field; style items and XML attributes go.
"""
import os, re, shutil, sys

res = sys.argv[1]
for d in os.listdir(res):
    v = re.search(r"-v(\d+)(-|$)", d)
    if v and int(v.group(1)) >= 30:
        shutil.rmtree(os.path.join(res, d))
files = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith(".xml")]
macro_re = re.compile(r'\s*<macro name="([^"]+)">([^<]*)</macro>')
macros = {}
for p in files:
    if os.path.basename(os.path.dirname(p)).startswith("values"):
        for m in macro_re.finditer(open(p, encoding="utf-8").read()):
            macros[m.group(1)] = m.group(2).strip()

def expand(v, depth=0):
    return re.sub(r"@macro/([A-Za-z0-9_.]+)",
                  lambda m: expand(macros[m.group(1)], depth + 1) if depth < 10 else m.group(0), v)

for p in files:
    s = open(p, encoding="utf-8").read()
    t = macro_re.sub("", s) if macros else s
    t = expand(t)
    t = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', t)
    t = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', "", t)
    t = re.sub(r'\s+android:lStar="[^"]*"', "", t)
    if t != s:
        open(p, "w", encoding="utf-8").write(t)
