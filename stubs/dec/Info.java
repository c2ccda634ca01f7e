/* Stand-in pentru clasa dec.Info a gazdei DUKIntegrator: datele unei declaratii citite
   din XML (atributele radacinii si cate un rand pentru fiecare element copil). */
package dec;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class Info
{
  public String _an;
  public String _fax;
  public String _mail;
  public String _sumaControl;
  public String _version;

  private Element _root;
  private List<Element> _rows=new ArrayList<Element>();

  public Info(String fisXml) throws Exception
  {
    _root=DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(fisXml)).getDocumentElement();
    for(Node n=_root.getFirstChild();n!=null;n=n.getNextSibling())
      {
        if(n instanceof Element) _rows.add((Element)n);
      }
  } /* Info */

  /* atributul radacinii, "" cand lipseste */
  public String getValue(String name)
  {
    return(_root.getAttribute(name));
  }

  /* atributul randului i, "" cand lipseste */
  public String getValue(String name, int i)
  {
    return(_rows.get(i).getAttribute(name));
  }

  /* cate randuri au atributul */
  public int getArrayLength(String name)
  {
    int cnt=0;
    for(Element row : _rows)
      {
        if(row.hasAttribute(name)) cnt++;
      }
    return(cnt);
  }
}
