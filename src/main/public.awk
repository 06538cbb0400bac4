# Writes aapt's public.xml from R.java, so that each resource gets the id that R gives it.
# aapt writes a dot in a style's name as the underscore that R shows.
BEGIN { print "<resources>" }
/static final class/ { type = $5 }
/public static int/ {
  name = $4
  if (type == "style") gsub(/_/, ".", name)
  sub(/;/, "", $6)
  printf "  <public type=\"%s\" name=\"%s\" id=\"%s\" />\n", type, name, $6
}
END { print "</resources>" }
