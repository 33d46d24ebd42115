#!/bin/bash
# Committed R.java (ids to keep) -> aapt2 --stable-ids file.
# Usage: tools/rjava-to-stable-ids.sh R.java PACKAGE NAMES > stable-ids.txt
# NAMES: an aapt2 --emit-ids file from a first link (real resource names).  R.java turns
# '.' into '_' (style Theme.AppCompat -> Theme_AppCompat); aapt2 needs the real name, else it
# invents a new resource "Theme_AppCompat" and Theme.AppCompat gets another id.
# Styleables are skipped (not ids).  Names absent from NAMES are passed as they are.
# The committed R.java writes its ids in decimal; aapt2 wants them in hex.
awk -v pkg="$2" '
  FNR==NR { split($1, a, ":"); real=a[2]; m=real; gsub(/\./, "_", m); name[m]=real; next }
  /class [a-z_]+ *\{/ { for (i=1;i<=NF;i++) if ($i=="class") { t=$(i+1); sub(/\{.*/,"",t) } ; next }
  t != "" && t != "styleable" && /int [A-Za-z0-9_]+ *= *(0x[0-9a-fA-F]+|[0-9]+);/ {
    match($0, /int [A-Za-z0-9_]+/); n=substr($0, RSTART+4, RLENGTH-4)
    match($0, /= *[0-9a-fA-Fx]+/); v=substr($0, RSTART+1, RLENGTH-1); gsub(/ /, "", v)
    if (v !~ /^0x/) v=sprintf("0x%08x", v+0)
    k=t "/" n; if (k in name) k=name[k]
    print pkg ":" k " = " v
  }' "$3" "$1"
